/*
 * Groups a TaskModel, an AppCheckModel and a ShareModel into one immutable value.
 */
package solvenia.com.model

data class DownTypeModel(val task:TaskModel,val appcheck:AppCheckModel,val share:ShareModel)
