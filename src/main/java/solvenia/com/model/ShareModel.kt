/*
 * Read-only holder of six strings plus a JumpModel and GraphicModel, none nullable.
 */
package solvenia.com.model

data class ShareModel(
    val icon: String,
    val sign: String,
    val dec: String,
    val button1: String,
    val button2: String,
    val fxcs: String,
    val jump: JumpModel,
    val graphic: GraphicModel
)
