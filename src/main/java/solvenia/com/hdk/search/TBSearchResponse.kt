/*
 * Search result payload: a status code, message, product list and two paging fields.
 */
package solvenia.com.hdk.search

data class TBSearchResponse(
        //状态码
        val code: Int,
        //提示消息
        val msg: String,
        //商品数据
        val data: List<TBSearchProduct>,
        //分页半段
        val min_id: Int,
        val tb_p: Int
)
