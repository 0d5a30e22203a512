/*
 * Moves the manager's pending adapters into its attached adapters once the watched card view
 * reaches the window.
 */
package adapter

import android.view.View

/**
 * Listens to the card view of the last attached adapter: once it is attached to the window, the
 * manager's pending adapters count as attached.
 */
class AttachListener(private val manager: ConcatAdapterManager) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        // Copied before the clear below, or the pending adapters would be lost.
        manager.attachedAdapters.addAll(manager.pendingAdapters)
        manager.pendingAdapters.clear()
    }

    override fun onViewDetachedFromWindow(v: View) {
    }
}
