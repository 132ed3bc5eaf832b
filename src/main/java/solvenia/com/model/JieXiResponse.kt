/*
 * Wraps an integer code with a message and entry list, both defaulting to null.
 */
package solvenia.com.model

data class JieXiResponse(
    val code: Int,
    val msg: String? = null,
    val data: List<JieXiModel>? = null
)
