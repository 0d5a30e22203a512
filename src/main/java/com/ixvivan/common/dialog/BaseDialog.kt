/*
 * Builds and shows a rounded, title-less dialog from a DialogSpec: inflate, clip, size, bind,
 * show.
 */
package com.ixvivan.common.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import app.utils.DialogSpec
import com.pririnex.xiaotu.databinding.DialogQrResultBinding
import ui.outline.RoundRectOutlineProvider

object BaseDialog {
    /** Inflates spec's layout, binds it and shows it centred, spec.widthPercent of the screen wide. */
    fun show(activity: FragmentActivity, spec: DialogSpec) {
        val binding = DataBindingUtil.inflate<DialogQrResultBinding>(LayoutInflater.from(activity), spec.layoutId, null, false)
        binding.root.outlineProvider = RoundRectOutlineProvider(spec.radius, 0)
        binding.root.clipToOutline = true
        val dialog = Dialog(activity)
        // Must come before setContentView, or the window throws AndroidRuntimeException.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.root)
        dialog.window!!.run {
            // Transparent window background, so only the clipped content shows at the corners.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // E.g. 1080 px wide at widthPercent 0.8 gives 864 px; the height follows the content.
            setLayout((activity.resources.displayMetrics.widthPixels * spec.widthPercent).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // Bound before show, so the first frame already has the bound data.
        spec.onBind(binding, dialog)
        dialog.show()
    }
}
