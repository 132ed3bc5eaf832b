/*
 * Bundles an integer code, a message, a non-null JDProduct list and min_id.
 */
package solvenia.com.hdk.hotrank

data class JDResponse(
    val code: Int,
    val msg: String,
    val data: List<JDProduct>,
    val min_id: Int
)
