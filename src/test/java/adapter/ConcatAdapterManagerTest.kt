/*
 * Robolectric tests for how ConcatAdapterManager moves pending cards into its attached list.
 * Exactly one card holds the attach listener at any time, and when that card attaches, every
 * pending card is appended to attachedAdapters in order and pendingAdapters is cleared. Detaching
 * a card hands the listener to the last card still attached. Without a secondary adapter, no
 * listener is installed at all.
 */
package adapter

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.ConcatAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import secondary.SecondaryAdapter

@RunWith(RobolectricTestRunner::class)
class ConcatAdapterManagerTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun card() = PopUpCardAdapter(View(app))

    /**
     * Creates a view holder and fires the adapter's attach callback directly, without any
     * RecyclerView.
     */
    private fun PopUpCardAdapter.attach() = onViewAttachedToWindow(onCreateViewHolder(FrameLayout(app), 0))

    private fun manager(primary: PopUpCardAdapter, secondary: SecondaryAdapter?) =
        ConcatAdapterManager(primary, secondary, ConcatAdapter.Config.DEFAULT)

    @Test
    fun attachingThePrimaryCardMarksPendingCardsAttached() {
        val primary = card()
        val pending = card()
        val m = manager(primary, SecondaryAdapter(listOf(View(app))))
        m.pendingAdapters += pending
        // With no card attached, detaching leaves the listener on the primary card, so attaching
        // it still flushes the pending cards.
        m.detachAdapter(primary)
        primary.attach()
        assertEquals(listOf(pending), m.attachedAdapters)
        assertEquals(0, m.pendingAdapters.size)
    }

    @Test
    fun withoutSecondaryAdapterNothingListens() {
        val primary = card()
        val m = manager(primary, null)
        m.pendingAdapters += card()
        primary.attach()
        assertEquals(1, m.pendingAdapters.size)
    }

    @Test
    fun detachHandsTheListenerToTheLastAttachedCard() {
        // Three spare cards whose roles change as the listener moves between them.
        val (a, b, c) = List(3) { card() }
        val primary = card()
        val m = manager(primary, SecondaryAdapter(emptyList()))
        m.attachedAdapters += listOf(a, b)
        // Detaching a leaves b as the last attached card, so b now holds the listener.
        m.detachAdapter(a)
        assertEquals(listOf(b), m.attachedAdapters)
        m.pendingAdapters += c
        // The primary card no longer flushes, so c stays pending until b attaches.
        primary.attach() // the listener has left the primary card
        assertEquals(listOf(c), m.pendingAdapters)
        b.attach()
        assertEquals(listOf(b, c), m.attachedAdapters)
        // The listener moves to c, the last attached card, and b no longer flushes.
        m.detachAdapter(b)
        m.pendingAdapters += a
        b.attach()
        assertEquals(listOf(a), m.pendingAdapters)
        c.attach()
        assertEquals(listOf(c, a), m.attachedAdapters)
    }
}
