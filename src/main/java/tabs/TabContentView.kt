/*
 * Measures how far a tab's visible children extend along each axis. Padding is ignored, and so are
 * invisible or gone children.
 */
package tabs

import android.content.Context
import android.view.View
import android.widget.LinearLayout

/** A tab's view; its content is the area its visible children (text, icon) cover. */
class TabContentView(context: Context) : LinearLayout(context) {
    val contentWidth: Int
        get() = contentSize { it.left to it.right }

    val contentHeight: Int
        get() = contentSize { it.top to it.bottom }

    private fun contentSize(edges: (View) -> Pair<Int, Int>): Int {
        var start = Int.MAX_VALUE
        var end = Int.MIN_VALUE
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility != VISIBLE) continue
            val (s, e) = edges(child)
            start = minOf(start, s)
            end = maxOf(end, e)
        }
        // With no visible child, start stays at Int.MAX_VALUE and the result is 0. Children
        // spanning 4..20 and 10..30 give 30 - 4 = 26.
        return if (start == Int.MAX_VALUE) 0 else end - start
    }
}
