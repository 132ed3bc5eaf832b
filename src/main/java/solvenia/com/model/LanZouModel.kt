/*
 * Groups an integer type, a head string and two lists of strings.
 */
package solvenia.com.model

data class LanZouModel(
    val type: Int,
    val head: String,
    val host: List<String>,
    val parsing: List<String>
)
