/*
 * Holds one step's content and color strings, with its image strings and TaskVideo list.
 */
package solvenia.com.model

data class TaskStep(val content:String,
                    val color:String,
                    val img:List<String>,
                    val video:List<TaskVideo>)
