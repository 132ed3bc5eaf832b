/*
 * Shows a list of apps with an icon, a title, a date and an optional slanted label, and reports
 * clicks through the onItemClick callback. The adapter owns the mutable apps list: replaceApps
 * clears it and redraws all rows, and addApps appends and notifies only the new range. Each holder
 * picks its icon source and label by comparing app.icon with a decoded string.
 */
package solvenia.com.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import unnamed.FileUtils
import unnamed.StringDecoder
import unnamed.TimeFormatter
import solvenia.com.databinding.ItemAppBinding
import solvenia.com.model.AppModel

class AppsAdapter(
    private val apps: MutableList<AppModel>,
    private val type: String,
    private val onItemClick: (AppModel, String, Int) -> Unit
) :
    RecyclerView.Adapter<AppsAdapter.AppViewHolder>() {
    @SuppressLint("NotifyDataSetChanged")
    fun replaceApps(newApps: List<AppModel>) {
        apps.clear()
        apps.addAll(newApps)
        notifyDataSetChanged()
    }

    /**
     * Inserts start at the old size, so rows already shown are not rebound; an empty newApps
     * notifies a range of zero items.
     */
    fun addApps(newApps: List<AppModel>) {

        val startPosition = apps.size
        apps.addAll(newApps)


        notifyItemRangeInserted(startPosition, newApps.size)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
        val binding = ItemAppBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AppViewHolder(binding, onItemClick)
    }

    override fun onBindViewHolder(holder: AppViewHolder, position: Int) {
        val app = apps[position]
        holder.bind(app)
    }


    override fun getItemCount(): Int = apps.size

    class AppViewHolder(
        private val binding: ItemAppBinding,
        private val onItemClick: (AppModel, String, Int) -> Unit
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(app: AppModel) {
            // Three cases pick the icon: the raw ico when icon matches the decoded string, an
            // ico-based address when pIco is 1, and otherwise an address built from icon.
            val ico: String?
            if (app.icon == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                ico = app.ico
            } else if (app.pIco == 1) {
                ico = "https://image.woozooo.com/image/ico/${app.ico}"
            } else {
                ico = "https://assets.woozooo.com/assets/images/type/${app.icon}_max.gif"
            }
            binding.icon.load(ico){
                crossfade(true)
            }

            binding.title.text =
                FileUtils.stripSuffix((app.nameAll) ?: "").toString()


            // When time is null, the date comes from at most the first three pieces of ico,
            // rejoined and passed to TimeFormatter; a null ico gives it an empty string.
            val date = app.time ?: run {
                val parts = app.ico?.split(*arrayOf<String>())?.take(3)
                    ?.joinToString(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: ""
                TimeFormatter.format(parts)
            }

            binding.date.text = date

            val scatterKeys = listOf<String>()

            // With scatterKeys empty, any() is false, so this line always hides the label and only
            // the branch below can show it again.
            binding.st.visibility =
                if (scatterKeys.any { date.contains(it) }) View.VISIBLE else View.GONE

            if (app.icon == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                // parseColor throws if labelColor is not a valid color string, so this branch
                // depends on well-formed label data.
                binding.st.setSlantedBackgroundColor(Color.parseColor(app.labelColor))
                binding.st.setText(app.labelText)
                // An empty labelText leaves the label hidden even though its color and text were
                // set.
                if (app.labelText != "") binding.st.visibility = View.VISIBLE

            }

            // The second argument is app.icon when it matches the decoded string and otherwise
            // another decoded string; the third is always 0.
            binding.linear.setOnClickListener{
                onItemClick(app,
                    if (app.icon == StringDecoder.decode(byteArrayOf(), byteArrayOf())) app.icon
                    else StringDecoder.decode(byteArrayOf(), byteArrayOf()),0)}
        }
    }
}
