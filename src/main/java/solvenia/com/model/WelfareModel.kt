/*
 * Bundles an image string, a title and a JumpModel target into one value.
 */
package solvenia.com.model

data class WelfareModel(
    val img: String,
    val title: String,
    val jump: JumpModel
)
