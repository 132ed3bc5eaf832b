/*
 * Holds a response with a status code, message, min_id and a TBProduct list.
 */
package solvenia.com.hdk.hotrank

data class TBResponse(
    val code: Int,
    val min_id: Int,
    val msg: String,
    val data: List<TBProduct>
)
