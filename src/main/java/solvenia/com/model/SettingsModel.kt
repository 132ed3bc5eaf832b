/*
 * Read-only pair of a name and its JumpModel, neither nullable.
 */
package solvenia.com.model

data class SettingsModel(
    val name: String,
    val jump: JumpModel
)
