/*
 * Holds a response's code, message, PDDProduct list, min_id and list_id.
 */
package solvenia.com.hdk.search

data class PDDResponse(
    val code: Int,
    val msg: String,
    val data: List<PDDProduct>,
    val min_id: Int,
    val list_id: String,
)
