/*
 * Each position has its own view type, so onCreateViewHolder wraps views[position] directly and
 * nothing is left to bind. A view can have only one parent, so holders are never shared between
 * positions.
 */
package secondary

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** Shows the given views, one item each, after the primary content. */
class SecondaryAdapter(private val views: List<View>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int = views.size

    override fun getItemViewType(position: Int): Int = position

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(views[viewType]) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }
}
