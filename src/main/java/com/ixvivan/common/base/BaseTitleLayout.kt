/*
 * Title bar built in code for layouts: android:text is read from XML once, and setTitle replaces
 * it later.
 */
package com.ixvivan.common.base

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

/** A title bar: one centred TextView, its text from android:text or setTitle. */
class BaseTitleLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val titleView = TextView(context).apply {
        // 18 sp, since TextView.setTextSize takes scaled pixels.
        textSize = 18f
        setTypeface(typeface, Typeface.BOLD)
    }

    init {
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
        // Null when the XML gives no text, which shows an empty title.
        titleView.text = a.getText(0)
        // The TypedArray must be recycled after reading.
        a.recycle()
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun setTitle(title: String) {
        titleView.text = title
    }
}
