/*
 * Holds one video's url, image string and title; TaskStep keeps these in its video list.
 */
package solvenia.com.model

data class TaskVideo(val url:String,
                    val img:String,
                    val title:String)
