/*
 * Pairs an integer type with a string value as an immutable record.
 */
package solvenia.com.model

data class JumpModel(
    val type: Int,
    val value: String
)
