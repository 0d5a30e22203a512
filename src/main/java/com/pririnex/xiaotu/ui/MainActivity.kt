/*
 * Runs a two-tab screen whose home and mine fragments share one container and are switched by
 * hiding and showing them rather than replacing. On a fresh start both fragments are added once,
 * with mine hidden. After recreation they are found again by their tags. The mineSelected flag is
 * the shared state: the tab clicks, the back key and the tab colours all read or change it, and
 * the switch methods use it to skip a tab that is already selected.
 */
package com.pririnex.xiaotu.ui

import android.os.Bundle
import com.pririnex.xiaotu.R
import com.pririnex.xiaotu.databinding.ActivityMainBinding
import com.pririnex.xiaotu.ui.fragment.Tab1Fragment
import com.pririnex.xiaotu.ui.fragment.TabMineFragment
import com.ixvivan.biz.activity.XHMainActivity
import com.ixvivan.biz.util.showAd

class MainActivity : XHMainActivity<ActivityMainBinding>() {
    /**
     * Filled by restoreFragments; after recreation they stay null if no fragment with the tag
     * exists, so the switch methods look up the tag again before giving up.
     */
    private var homeFragment: Tab1Fragment? = null
    private var mineFragment: TabMineFragment? = null
    private var mineSelected = false

    /**
     * restoreFragments must run before bindTabClicks so the fragment fields and mineSelected are
     * set before any click can read them.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        restoreFragments(savedInstanceState)
        bindTabClicks()
    }

    /**
     * On the mine tab, back returns to home instead of leaving; a second press, now on home,
     * reaches the default handling.
     */
    override fun onBackPressed() {
        if (mineSelected) {
            showHomeTab()
        } else {
            super.onBackPressed()
        }
    }

    private fun restoreFragments(savedInstanceState: Bundle?) {
        val fm = supportFragmentManager
        // A non-null bundle means the fragment manager has already restored both tagged fragments,
        // so adding new ones here would stack duplicates in the container.
        if (savedInstanceState != null) {
            homeFragment = fm.findFragmentByTag(TabTag.HOME) as? Tab1Fragment
            mineFragment = fm.findFragmentByTag(TabTag.MINE) as? TabMineFragment
            // The selected tab is not saved in the bundle; it is recovered from whichever fragment
            // is not hidden, since their views are not created yet.
            mineSelected = mineFragment?.isHidden == false
            updateTabColors(isMine = mineSelected)
        } else {
            // On a fresh start mine is hidden and mineSelected keeps its default false, so the
            // flag and the visible fragment agree.
            homeFragment = Tab1Fragment()
            mineFragment = TabMineFragment()
            fm.beginTransaction()
                .add(R.id.flFragmentContainer, homeFragment!!, TabTag.HOME)
                .add(R.id.flFragmentContainer, mineFragment!!, TabTag.MINE)
                .hide(mineFragment!!)
                .commit()
        }
    }

    private fun bindTabClicks() {
        // showAd runs on every click, even on the tab already selected, because the early return
        // inside showHomeTab or showMineTab only skips the switch.
        mViewBinding.tvTabHome.setOnClickListener {
            showHomeTab()
            showAd(this)
        }
        mViewBinding.tvTabMine.setOnClickListener {
            showMineTab()
            showAd(this)
        }
    }

    private fun showHomeTab() {
        // The flag and colours change before the fragments are looked up, so if both the field and
        // the tag lookup come back null the method returns without committing a transaction.
        if (!mineSelected) return
        mineSelected = false
        updateTabColors(isMine = false)
        val home = homeFragment ?: supportFragmentManager.findFragmentByTag(TabTag.HOME) ?: return
        val mine = mineFragment ?: supportFragmentManager.findFragmentByTag(TabTag.MINE) ?: return
        supportFragmentManager.beginTransaction()
            .hide(mine)
            .show(home)
            .commit()
    }

    /**
     * Mirrors showHomeTab with the hide and show targets swapped.
     */
    private fun showMineTab() {
        if (mineSelected) return
        mineSelected = true
        updateTabColors(isMine = true)
        val home = homeFragment ?: supportFragmentManager.findFragmentByTag(TabTag.HOME) ?: return
        val mine = mineFragment ?: supportFragmentManager.findFragmentByTag(TabTag.MINE) ?: return
        supportFragmentManager.beginTransaction()
            .hide(home)
            .show(mine)
            .commit()
    }

    /**
     * For isMine = true, the mine strip gets the selected drawable, home gets R.color.translate,
     * and the two text colour resources swap, so exactly one tab looks selected.
     */
    private fun updateTabColors(isMine: Boolean) {
        val selected = R.drawable.shape_main_nav_selected

        if (isMine) {
            mViewBinding.llSelectedHome.setBackgroundResource(R.color.translate)
            mViewBinding.llSelectedMine.setBackgroundResource(selected)
        } else {
            mViewBinding.llSelectedHome.setBackgroundResource(selected)
            mViewBinding.llSelectedMine.setBackgroundResource(R.color.translate)
        }

        mViewBinding.tvTabHome.setTextColor(
            resources.getColor(if (isMine) R.color.main_nav_tab_color else R.color.main_nav_home_color, null)
        )
        mViewBinding.tvTabMine.setTextColor(
            resources.getColor(if (isMine) R.color.main_nav_home_color else R.color.main_nav_tab_color, null)
        )
    }

    /**
     * Rounds half up by adding 0.5 before truncating, e.g. 10 dp at density 2.75 gives 27.5 + 0.5
     * = 28 px.
     */
    private fun dpToPx(dp: Int): Int =
        (dp * resources.displayMetrics.density + 0.5f).toInt()

    /**
     * These tags are used both when adding the fragments and when finding them after recreation,
     * so both places must keep using the same values.
     */
    companion object TabTag {
        private const val HOME = "home"
        private const val MINE = "mine"
    }
}
