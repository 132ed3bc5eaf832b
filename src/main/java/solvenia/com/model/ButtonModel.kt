/*
 * Immutable value pairing a name string with a JumpModel target.
 */
package solvenia.com.model

data class ButtonModel(val name:String, val jump: JumpModel)
