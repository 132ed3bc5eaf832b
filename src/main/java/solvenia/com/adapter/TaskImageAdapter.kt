/*
 * Shows image URLs as thumbnails loaded with Glide. Tapping one opens a full-screen ImageViewer,
 * which also loads its image through Glide. setImages replaces the list and then redraws every
 * row.
 */
package solvenia.com.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import unnamed.ImageViewer
import solvenia.com.databinding.TaskImageBinding

class TaskImageAdapter(private var images: List<String>) :
    RecyclerView.Adapter<TaskImageAdapter.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val image = images[position]
        Glide.with(holder.binding.root.context).load(image).into(holder.binding.image)
        // The viewer receives a one-item list, so it shows only the tapped image and cannot page
        // to the others. The status bar stays visible, and the transition starts from the
        // thumbnail.
        holder.binding.image.setOnClickListener {
            ImageViewer.Builder(holder.binding.root.context, listOf(image)) { view, url ->
                Glide.with(holder.binding.root.context).load(url).into(view)
            }.withHiddenStatusBar(false).withTransitionFrom(holder.binding.image).show()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            TaskImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    fun setImages(images: List<String>) {
        this.images = images
        notifyDataSetChanged()
    }

    override fun getItemCount() = images.size

    class ViewHolder(
        val binding: TaskImageBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
