/*
 * Immutable value pairing icon and title strings with a JumpModel target.
 */
package solvenia.com.model

data class BarModel(val icon :String,val title: String,val jump: JumpModel)
