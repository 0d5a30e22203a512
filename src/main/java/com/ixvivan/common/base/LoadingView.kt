/*
 * Adds a full-screen tagged overlay to android.R.id.content on show and removes it on dismiss; the
 * tag lets repeated shows reuse one overlay and change only its text.
 */
package com.ixvivan.common.base

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/** A plain loading overlay over an activity's content: a spinner and an optional text. */
internal object LoadingView {
    private const val TAG = "common_loading_view"

    fun show(activity: Activity, text: String?) {
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        val overlay = content.findViewWithTag<FrameLayout>(TAG) ?: FrameLayout(activity).apply {
            tag = TAG
            // Alpha 0x66, about 40% black.
            setBackgroundColor(0x66000000)
            // Touches stop here while loading.
            isClickable = true
            addView(LinearLayout(activity).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER
                addView(ProgressBar(activity))
                addView(TextView(activity).apply { setTextColor(Color.WHITE) })
            }, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER
            ))
            // Match-parent, so the dimming and the touch block cover all content.
            content.addView(this, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            ))
        }
        // Relies on the build order above: the column is child 0, and its TextView follows the
        // ProgressBar at index 1.
        val label = (overlay.getChildAt(0) as LinearLayout).getChildAt(1) as TextView
        label.text = text.orEmpty()
        // Null or empty text hides the label, leaving only the spinner.
        label.visibility = if (text.isNullOrEmpty()) TextView.GONE else TextView.VISIBLE
    }

    fun dismiss(activity: Activity) {
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        // With no overlay there is nothing to remove.
        content.findViewWithTag<FrameLayout>(TAG)?.let { content.removeView(it) }
    }
}
