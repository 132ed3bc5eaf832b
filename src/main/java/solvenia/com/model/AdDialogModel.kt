/*
 * Dialog ad content: an image and a jump target.
 */
package solvenia.com.model

data class AdDialogModel(
        val img: String,
        val jump: JumpModel
)
