/*
 * App check content: an image, jump target, text and app entries.
 */
package solvenia.com.model

data class AppCheckModel(
        val img: String,
        val jump: JumpModel,
        val content: String,
        val list: List<AppCheckItem>
)
