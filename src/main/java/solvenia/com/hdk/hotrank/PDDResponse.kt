/*
 * Wraps one reply: a status code, a message, a list of product records and a min_id integer.
 */
package solvenia.com.hdk.hotrank

data class PDDResponse(
    val code: Int,
    val msg: String,
    val data: List<PDDProduct>,
    val min_id: Int
)
