/*
 * Immutable value for one task: its display strings, a button label and url, plus an ordered list
 * of TaskStep entries.
 */
package solvenia.com.model

data class TaskModel(val icon:String,
                     val name:String,
                     val answer:String,
                     val process:String,
                     val steps:List<TaskStep>,
                     val buttontext:String,
                     val url:String)
