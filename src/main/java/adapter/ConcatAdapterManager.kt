package adapter

import androidx.recyclerview.widget.ConcatAdapter
import com.ixvivan.common.base.ListPagerDelegate
import secondary.SecondaryAdapter

/**
 * Combines a primary adapter and an optional secondary adapter in a single ConcatAdapter for RecyclerView.
 *
 * When a secondary adapter is given, it is appended after the primary adapter and an attach listener
 * is registered on the primary adapter.
 *
 * @param primaryAdapter The main adapter, always added first.
 * @param secondaryAdapter An optional SecondaryAdapter appended after the primary adapter.
 * @param config Configuration options for the ConcatAdapter.
 *
 * The manager keeps lists of pending and attached adapters.
 */
class ConcatAdapterManager(
    private val primaryAdapter: PopUpCardAdapter,
    private val secondaryAdapter: SecondaryAdapter?,
    config: ConcatAdapter.Config,
) {
    val pendingAdapters = mutableListOf<PopUpCardAdapter>()
    val attachedAdapters = mutableListOf<PopUpCardAdapter>()

    private val concatAdapter = ConcatAdapter(config).apply { addAdapter(primaryAdapter) }

    private var attachListener: AttachListener? = null

    init {
        secondaryAdapter?.let { adapter ->
            concatAdapter.addAdapter(adapter)
            AttachListener(this).also {
                primaryAdapter.addOnViewAttachStateChangeListener(it)
                attachListener = it
            }
        }
    }

    /**
     * Detaches the specified adapter from the concatenated adapter and from both adapter lists.
     *
     * The primary adapter is never detached. If an attach listener exists, it is removed from
     * whichever adapter holds it and registered on the last remaining attached adapter, or on the
     * primary adapter when no attached adapter is left.
     *
     * @param adapter The adapter to be detached from the main concatenated adapter.
     */
    fun detachAdapter(adapter: ListPagerDelegate.SingleItemAdapter) {
        if (adapter == primaryAdapter) return
        concatAdapter.removeAdapter(adapter)
        pendingAdapters.remove(adapter)
        attachedAdapters.remove(adapter)
        attachListener?.let {
            (attachedAdapters + primaryAdapter + adapter).forEach { holder -> holder.removeOnViewAttachStateChangeListener(it) }
            if (attachedAdapters.isEmpty()) {
                primaryAdapter.addOnViewAttachStateChangeListener(it)
            } else {
                attachedAdapters.last().addOnViewAttachStateChangeListener(it)
            }
        }
    }
}
