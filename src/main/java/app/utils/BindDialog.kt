/*
 * Builder-style settings for a bound dialog, filled in by bindDialog's block.
 */
package app.utils

import android.app.Dialog
import com.pririnex.xiaotu.databinding.DialogQrResultBinding

/** What com.ixvivan.common.dialog.BaseDialog.show needs to build a bound dialog. */
class DialogSpec {
    var layoutId = 0
    var onBind: (DialogQrResultBinding, Dialog?) -> Unit = { _, _ -> }
    var widthPercent = 1f
        /**
         * Set only through widthPercent(percent), e.g. widthPercent(0.8f) inside the block; the
         * default 1 is full width.
         */
        private set
    var radius = 0f

    /** The dialog's width as a fraction of the screen's. */
    fun widthPercent(percent: Float) {
        widthPercent = percent
    }
}

fun bindDialog(block: DialogSpec.() -> Unit): DialogSpec = DialogSpec().apply(block)
