/*
 * Holds a reply as read-only values with value-based equality; item may be null, unlike the other
 * fields.
 */
package solvenia.com.model

data class ResponseSuccess(
    val zt: Int,
    val item: List<AppModel>?,
    val msg: String,
    val total: Int
)
