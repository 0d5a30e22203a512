/*
 * Covers MainActivity's two-tab bottom bar. A tab click switches which of the home and mine
 * fragments is visible and restyles both tabs. Back returns to home before it can finish the
 * activity. After a recreate, the same two fragments must come back with the selected tab intact.
 * Fragments are found by tag, and tab views through the activity's view binding.
 */
package com.pririnex.xiaotu.ui

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import com.pririnex.xiaotu.R
import com.pririnex.xiaotu.databinding.ActivityMainBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * Fragment transactions commit through the main looper, so each click or back press is
     * followed by idle before visibility is checked.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun tabsSwitchAndBackReturnsHome() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val binding = activity.getMViewBinding() as ActivityMainBinding
        val fm = activity.supportFragmentManager
        val home = fm.findFragmentByTag("home")!!
        val mine = fm.findFragmentByTag("mine")!!

        binding.tvTabMine.performClick()
        idle()
        assertTrue(mine.isVisible)
        assertFalse(home.isVisible)
        val color = { id: Int -> activity.resources.getColor(id, null) }
        // The selected tab's text uses main_nav_home_color, and the other tab uses
        // main_nav_tab_color.
        assertEquals(color(R.color.main_nav_home_color), binding.tvTabMine.currentTextColor)
        assertEquals(color(R.color.main_nav_tab_color), binding.tvTabHome.currentTextColor)
        // the selected tab gets the shape, the other one the transparent colour
        assertTrue(binding.llSelectedMine.background is GradientDrawable)
        assertTrue(binding.llSelectedHome.background is ColorDrawable)

        // From the mine tab, back switches to home and keeps the activity open.
        activity.onBackPressed()
        idle()
        assertTrue(home.isVisible)
        assertFalse(mine.isVisible)
        assertEquals(color(R.color.main_nav_home_color), binding.tvTabHome.currentTextColor)
        assertFalse(activity.isFinishing)

        // From the home tab, back finishes the activity at once, with no idle needed.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun recreationKeepsTheTwoFragments() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val binding = controller.get().getMViewBinding() as ActivityMainBinding
        binding.tvTabMine.performClick()
        idle()
        // recreate saves and restores state. The count of two shows the restored fragments are
        // reused rather than added again beside new ones.
        controller.recreate()
        idle()
        val fm = controller.get().supportFragmentManager
        assertEquals(2, fm.fragments.size)
        assertTrue(fm.findFragmentByTag("mine")!!.isVisible)
        assertFalse(fm.findFragmentByTag("home")!!.isVisible)
        val activity = controller.get()
        val mineTab = (activity.getMViewBinding() as ActivityMainBinding).tvTabMine
        assertEquals(activity.resources.getColor(R.color.main_nav_home_color, null), mineTab.currentTextColor)
        // Back still returns home after the recreate, so the mine tab's selection survived the
        // saved state.
        activity.onBackPressed()
        idle()
        assertFalse(activity.isFinishing)
        assertTrue(fm.findFragmentByTag("home")!!.isVisible)
    }
}
