/*
 * Holds a search response: a status code, message, JDProduct list and min_id.
 */
package solvenia.com.hdk.search

data class JDResponse(
    val code: Int,
    val msg: String,//返回信息
    val data: List<JDProduct>,//商品列表
    val min_id: Int//翻页标识
)
