/*
 * Pairs an image string with a JumpModel; declares no behavior of its own.
 */
package solvenia.com.model

data class LaunchModel(
    val img: String,
    val jump: JumpModel
)
