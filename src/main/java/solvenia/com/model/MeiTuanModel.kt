/*
 * Immutable holder of five strings plus a JumpModel, with generated equality and copy.
 */
package solvenia.com.model

data class MeiTuanModel(
    val background: String,
    val name: String,
    val desc: String,
    val icon: String,
    val img: String,
    val jump: JumpModel
)
