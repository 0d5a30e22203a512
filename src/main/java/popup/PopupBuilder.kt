/*
 * Holds popup settings that showAsDropDown turns into a PopupWindow below an anchor. The layout is
 * inflated with no parent, so its root's layout params are ignored and the size comes from width
 * and height. onViewCreated runs before the popup shows, so callers can bind views or keep the
 * window to dismiss it.
 */
package popup

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import ui.outline.RoundRectOutlineProvider

/** Settings of a drop-down PopupWindow showing the layout layoutId. */
class PopupBuilder {
    var width = ViewGroup.LayoutParams.WRAP_CONTENT
    var height = ViewGroup.LayoutParams.WRAP_CONTENT
    var outsideTouchable = false
    var isFocusable = false
    var layoutId = 0
    var onViewCreated: ((View, PopupWindow) -> Unit)? = null
    /**
     * In pixels, since PopupWindow elevation is set in pixels.
     */
    var shadowElevation = 0f
    /** Corner radius in dp. */
    var radius = 0f

    companion object {
        fun showAsDropDown(builder: PopupBuilder, anchor: View) {
            val view = LayoutInflater.from(anchor.context).inflate(builder.layoutId, null)
            view.outlineProvider = RoundRectOutlineProvider(builder.radius, 1)
            view.clipToOutline = true
            val popup = PopupWindow(view, builder.width, builder.height, builder.isFocusable)
            popup.isOutsideTouchable = builder.outsideTouchable
            popup.elevation = builder.shadowElevation
            builder.onViewCreated?.invoke(view, popup)
            popup.showAsDropDown(anchor)
        }
    }
}
