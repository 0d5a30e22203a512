/*
 * A one-item RecyclerView adapter base that passes its item's window attach and detach on to the
 * registered AttachListeners.
 */
package com.ixvivan.common.base

import adapter.AttachListener
import androidx.recyclerview.widget.RecyclerView

class ListPagerDelegate {

    /**
     * An adapter of one item. Listeners added here hear when that item's view is attached to or
     * detached from the window.
     */
    abstract class SingleItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val attachListeners = mutableListOf<AttachListener>()

        override fun getItemCount(): Int = 1

        fun addOnViewAttachStateChangeListener(listener: AttachListener) {
            // Duplicates are allowed: a listener added twice hears each event twice.
            attachListeners.add(listener)
        }

        fun removeOnViewAttachStateChangeListener(listener: AttachListener) {
            // Removes one occurrence only.
            attachListeners.remove(listener)
        }

        override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
            // Iterates a copy, so a listener may add or remove listeners during the call without a
            // ConcurrentModificationException.
            attachListeners.toList().forEach { it.onViewAttachedToWindow(holder.itemView) }
        }

        override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
            attachListeners.toList().forEach { it.onViewDetachedFromWindow(holder.itemView) }
        }
    }
}
