/*
 * Opens the mine tab and checks its data-bound page, the ad slot and the About entry. The
 * fragment's binding is looked up from its root view, and its page variable must be the fragment
 * itself. The ad slot must hold one child, which is replaced rather than added to when the
 * activity pauses and resumes.
 */
package com.pririnex.xiaotu.ui

import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.pririnex.xiaotu.R
import com.pririnex.xiaotu.databinding.ActivityMainBinding
import com.pririnex.xiaotu.databinding.FragmentMineBinding
import com.pririnex.xiaotu.idleMain
import com.pririnex.xiaotu.ui.activity.AboutActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MineTabTest {

    @Test
    fun mineShowsMenuAndAdSlotAndAboutShowsTheVersion() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        (main.getMViewBinding() as ActivityMainBinding).tvTabMine.performClick()
        idleMain()
        val mine = main.supportFragmentManager.findFragmentByTag("mine")!!
        val binding = DataBindingUtil.getBinding<FragmentMineBinding>(mine.requireView())!!
        assertSame(mine, binding.page)
        assertEquals(main.getString(R.string.mine_menu_about), (binding.llMenuCard.getChildAt(0) as TextView).text)
        assertEquals(1, binding.flAd.childCount)
        val ad = binding.flAd.getChildAt(0)

        controller.pause().resume()
        assertEquals(1, binding.flAd.childCount)
        // After pause and resume there is still one child but a new view, so the ad is rebuilt on
        // resume and the old one removed.
        assertNotSame(ad, binding.flAd.getChildAt(0))

        // The click goes to the card itself. The About screen is then built from the started
        // intent so its version text can be read.
        binding.llMenuCard.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(AboutActivity::class.java.name, intent.component!!.className)
        val about = Robolectric.buildActivity(AboutActivity::class.java, intent).setup().get()
        assertEquals("1.0.0", about.findViewById<TextView>(R.id.tvVersion).text)
    }
}
