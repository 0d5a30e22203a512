/*
 * Wraps one ready-made card view as a one-item list.
 */
package adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvivan.common.base.ListPagerDelegate

/** Shows one pop-up card, the given view, as the single item of a list. */
class PopUpCardAdapter(private val cardView: View) : ListPagerDelegate.SingleItemAdapter() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(cardView) {}

    /**
     * Nothing to bind: the card view arrives already built and is itself the holder's view.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }
}
