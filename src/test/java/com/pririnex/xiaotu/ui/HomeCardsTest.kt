/*
 * Checks Home's navigation. Each card on MainActivity must start its creation screen, and the
 * chooser screen lists the three creation screens in a fixed order. opens clicks a view, idles so
 * a posted start runs, then takes the next intent recorded for the application and asserts its
 * target class.
 */
package com.pririnex.xiaotu.ui

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.pririnex.xiaotu.R
import com.pririnex.xiaotu.idleMain
import com.pririnex.xiaotu.ui.activity.CreateContactActivity
import com.pririnex.xiaotu.ui.activity.CreateTextActivity
import com.pririnex.xiaotu.ui.activity.CreateWifiActivity
import com.pririnex.xiaotu.ui.activity.CreationActivity
import com.pririnex.xiaotu.ui.activity.QrContentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeCardsTest {

    private fun next(): Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    private fun opens(view: View, cls: Class<*>): Intent {
        view.performClick()
        idleMain()
        return next().also { assertEquals(cls.name, it.component!!.className) }
    }

    @Test
    fun homeCardsAndChooserOpenTheCreateScreens() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleMain()
        val home = { id: Int -> main.findViewById<View>(id) }
        // The mask keeps only the NEW_TASK bit, so other flags on the intent don't affect the
        // check.
        val newTask = { it: Intent -> assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, it.flags and Intent.FLAG_ACTIVITY_NEW_TASK) }
        newTask(opens(home(R.id.clCardText), CreateTextActivity::class.java))
        opens(home(R.id.clCardWifi), CreateWifiActivity::class.java)
        opens(home(R.id.clCardQr), QrContentActivity::class.java)
        val chooser = opens(home(R.id.clIconButtons), CreationActivity::class.java)
        newTask(chooser)

        // The chooser is built from the intent Home sent, and the first child under
        // android.R.id.content is taken as its list of rows.
        val list = Robolectric.buildActivity(CreationActivity::class.java, chooser).setup().get()
            .findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        // The text row also passes a title extra. Rows 1 and 2 open the contact and Wi-Fi screens.
        assertEquals("文本二维码", opens(list.getChildAt(0), CreateTextActivity::class.java).getStringExtra("title"))
        opens(list.getChildAt(1), CreateContactActivity::class.java)
        opens(list.getChildAt(2), CreateWifiActivity::class.java)
    }
}
