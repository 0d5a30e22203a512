/*
 * Handles the create click on the contact, text and wifi screens: mode picks which form is read
 * and checked, and the matching create action goes to BizUtils.beforeAction. Rapid repeat clicks
 * are dropped using a time kept in the view's tag.
 */
package com.pririnex.xiaotu.ui.activity

import android.view.View
import com.ixvivan.biz.util.BizUtils
import com.ixvivan.common.base.BaseActivity
import k2.Toaster

class CreateActivityClickListener(
    private val activity: BaseActivity<*>,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Ignore clicks that follow the previous one within 500 ms
        val now = System.currentTimeMillis()
        val lastClick = v.getTag(-101) as? Long
        if (now - (lastClick ?: 0L) < 500L) return
        v.setTag(-101, now)
        // The casts rely on mode matching the activity: 0 needs CreateContactActivity, 1 needs
        // CreateTextActivity, any other value needs CreateWifiActivity, and a mismatch throws
        // ClassCastException.
        when (mode) {
            // Contact form
            0 -> {
                // Each field is trimmed, so spaces alone count as empty.
                val name = (activity as CreateContactActivity).getMViewBinding().etName.text.toString().trim()
                val phone = activity.getMViewBinding().etContact.text.toString().trim()
                val email = activity.getMViewBinding().etContact1.text.toString().trim()
                // One filled field is enough; for example an empty name and phone with an email
                // still proceeds.
                if (name.isEmpty() && phone.isEmpty() && email.isEmpty()) {
                    Toaster.show("请至少填写一项信息")
                } else {
                    BizUtils.beforeAction(activity, createContactAction(activity, name, phone, email))
                }
            }
            // Text form
            1 -> {
                val text = (activity as CreateTextActivity).getMViewBinding().etContent.text.toString().trim()
                if (text.isEmpty()) {
                    Toaster.show("请输入内容")
                } else {
                    BizUtils.beforeAction(activity, createTextAction(activity, text))
                }
            }
            else -> {
                // The wifi form gets no check here, and the action receives only the activity.
                BizUtils.beforeAction(activity, createWifiAction(activity as CreateWifiActivity))
            }
        }
    }
}
