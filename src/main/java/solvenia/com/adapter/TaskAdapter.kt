/*
 * Shows TaskStep entries, each as a coloured text line followed by two nested vertical lists. The
 * first list shows the step's images through TaskImageAdapter, and the second shows its videos
 * through TaskVideoAdapter. setSteps replaces the list and redraws every row.
 */
package solvenia.com.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import solvenia.com.databinding.ItemTaskBinding
import solvenia.com.model.TaskStep

class TaskAdapter(private var steps: List<TaskStep>) :
    RecyclerView.Adapter<TaskAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val step = steps[position]
        holder.binding.textView1.text = step.content
        // Color.parseColor throws IllegalArgumentException on a string it cannot read, so
        // step.color must be a colour string such as "#FF0000".
        holder.binding.textView1.setTextColor(Color.parseColor(step.color))
        // New layout managers and child adapters are created on every bind, so a recycled holder
        // shows only the current step's images and videos.
        holder.binding.recyclerView1.layoutManager = LinearLayoutManager(holder.binding.root.context)
        holder.binding.recyclerView2.layoutManager = LinearLayoutManager(holder.binding.root.context)
        val imageAdapter = TaskImageAdapter(step.img)
        val videoAdapter = TaskVideoAdapter(step.video)
        holder.binding.recyclerView1.adapter = imageAdapter
        holder.binding.recyclerView2.adapter = videoAdapter
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskAdapter.ViewHolder {
        val binding =
            ItemTaskBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TaskAdapter.ViewHolder(binding)
    }

    fun setSteps(steps: List<TaskStep>) {
        this.steps = steps
        notifyDataSetChanged()
    }

    override fun getItemCount() = steps.size

    class ViewHolder(
        val binding: ItemTaskBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
