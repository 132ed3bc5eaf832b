/*
 * Base adapter that inflates a layout chosen per view type, then hands the view to a
 * subclass-built holder. Binding goes through bindItem for a full bind, or through bindPayloads
 * when RecyclerView passes partial-update payloads. The item count always follows the size of the
 * shared data list.
 */
package solvenia.com.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * The data list is held as given, so outside changes to it show up in getItemCount and binding
 * after the matching notify call.
 */
abstract class AbsRVAdapter<T, Holder : RecyclerView.ViewHolder>(
    val context: Context,
    val data: MutableList<T>,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val simpleName = this.javaClass.simpleName
    val mContext: Context
        get() = context
    override fun getItemCount() = data.size

    /**
     * Does nothing by default, so a subclass that posts payload updates must override it or those
     * rows are left unchanged.
     */
    open fun bindPayloads(
        holder: Holder,
        position: Int,
        model: T,
        payload: List<Any> = listOf()
    ) {
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = data[position]
        bindItem(holder as Holder, position, model)

    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payload list means a full rebind, so this falls back to bindItem; any payload
        // at all skips bindItem and goes only to bindPayloads.
        if (payloads.isEmpty()) {
            bindItem(holder as Holder, position, data[position])
        } else {
            holder as Holder
            bindPayloads(holder, position, data[position], payloads)
        }
    }

    abstract fun getLayoutResId(viewType: Int): Int

    abstract fun createHolder(convertView: View, viewType: Int): Holder

    abstract fun bindItem(holder: Holder, position: Int, model: T)

    /**
     * Inflates with attachToRoot false so RecyclerView can attach the view itself while parent
     * still supplies the layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(getLayoutResId(viewType), parent, false)
        return createHolder(itemView, viewType)
    }


}
