/*
 * Shows a data-binding layout in a plain Dialog pinned to the bottom edge, configured through
 * bottomDialog { } and then show. Each show inflates the layout afresh and builds a new dialog.
 * onViewBound receives the binding and the dialog before the dialog appears, so callers can wire
 * clicks and dismissal.
 */
package dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.pririnex.xiaotu.databinding.DialogScanTypeBinding
import ui.outline.RoundRectOutlineProvider

/** A dialog docked at the bottom of the screen, full width, with rounded corners. */
class BottomDialog {
    var layoutRes = 0
    var cornerRadius = 0f
    var onViewBound: (DialogScanTypeBinding, Dialog) -> Unit = { _, _ -> }

    fun show(fragment: Fragment) {
        val context = fragment.requireContext()
        // layoutRes has to be a layout whose binding is DialogScanTypeBinding, because the result
        // is typed that way.
        val binding = DataBindingUtil.inflate<DialogScanTypeBinding>(LayoutInflater.from(context), layoutRes, null, false)
        binding.root.outlineProvider = RoundRectOutlineProvider(cornerRadius, 0)
        binding.root.clipToOutline = true
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.root)
        dialog.window!!.run {
            // A transparent window background lets the rounded outline show instead of the default
            // frame.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        onViewBound(binding, dialog)
        dialog.show()
    }
}

fun bottomDialog(block: BottomDialog.() -> Unit): BottomDialog = BottomDialog().apply(block)
