/*
 * Shows WelfareModel entries as cards with a title over a background image loaded by Coil. A
 * tapped card's jump value is handed to JumpUtils.handleJump, together with the Activity given to
 * the constructor. setModels replaces the list and redraws every row.
 */
package solvenia.com.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import solvenia.com.databinding.ItemWelfareBinding
import solvenia.com.model.WelfareModel
import solvenia.com.utility.JumpUtils

/**
 * The Activity is held for the adapter's lifetime so that tap handlers can pass it to JumpUtils.
 */
class WelfareAdapter(private val activity: Activity,private var models: List<WelfareModel>) :
    RecyclerView.Adapter<WelfareAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = models[position]
        holder.binding.title.text = model.title
        holder.binding.background.load(model.img)
        // Each bind sets a new listener that captures this position's model, so a recycled card
        // jumps to the model it now shows.
        holder.binding.cardView.setOnClickListener {
            JumpUtils.handleJump(activity, model.jump)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WelfareAdapter.ViewHolder {
        val binding =
            ItemWelfareBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return WelfareAdapter.ViewHolder(binding)
    }

    fun setModels(models: List<WelfareModel>) {
        this.models = models
        notifyDataSetChanged()
    }

    override fun getItemCount() = models.size

    class ViewHolder(
        val binding: ItemWelfareBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
