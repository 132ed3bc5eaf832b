/*
 * Holds five strings (background, name, desc, icon, img) plus a JumpModel.
 */
package solvenia.com.model

data class EleMaModel(val background: String, val name: String, val desc: String, val icon: String, val img: String, val jump: JumpModel)
