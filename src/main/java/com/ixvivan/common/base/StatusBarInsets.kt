/*
 * Window and view helpers: content draws under a transparent status bar, and chosen views get top
 * padding from the live status bar inset.
 */
package com.ixvivan.common.base

import android.app.Activity
import android.graphics.Color
import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.doOnAttach
import ui.permission.ViewPermissionHelper

/** Status bar handling shared by the base activities and fragments. */
internal object StatusBarInsets {

    /** Lets the content draw under a transparent status bar. */
    @JvmStatic
    fun layoutUnderStatusBar(activity: Activity) {
        // false lets the content extend behind the system bars instead of being inset by the
        // decor.
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)
        // Transparent, so the content under it shows through.
        activity.window.statusBarColor = Color.TRANSPARENT
    }

    /**
     * Pads the view at its top by the status bar height through ViewPermissionHelper.handleInset,
     * on top of the padding the view had.
     */
    @JvmStatic
    fun padByStatusBar(view: View) {
        // Captured once, before any inset pass changes the padding.
        val initial = Insets.of(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom)
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            // Only the top status bar inset is passed on; left, right and bottom are 0.
            ViewPermissionHelper.getInstance()!!.handleInset(v, Insets.of(0, top, 0, 0))
            v.setPadding(
                initial.left + v.paddingLeft, initial.top + v.paddingTop,
                initial.right + v.paddingRight, initial.bottom + v.paddingBottom
            )
            // Returned unconsumed, so child views still receive the insets.
            insets
        }
        // A view attached after the window's first inset pass asks for the insets again.
        view.doOnAttach { ViewCompat.requestApplyInsets(it) }
    }
}
