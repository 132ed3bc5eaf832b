/*
 * Shows TaskVideo entries with one player view per row. Each player is set up with the video's url
 * and title, and Coil loads the video's img into the player's poster image. setVideos replaces the
 * list and redraws every row.
 */
package solvenia.com.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import solvenia.com.databinding.TaskVideoBinding
import solvenia.com.model.TaskVideo

class TaskVideoAdapter(private var videos: List<TaskVideo>) :
    RecyclerView.Adapter<TaskVideoAdapter.ViewHolder>() {
    /**
     * Every bind sets both the source and the poster from the current position's entry.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val video = videos[position]
        holder.binding.video.setUp(video.url, video.title)
        holder.binding.video.posterImageView.load(video.img)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            TaskVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    fun setVideos(videos: List<TaskVideo>) {
        this.videos = videos
        notifyDataSetChanged()
    }

    override fun getItemCount() = videos.size

    class ViewHolder(
        val binding: TaskVideoBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
