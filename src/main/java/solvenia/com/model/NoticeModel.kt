/*
 * Immutable holder of four string fields, with generated equals, hashCode and copy.
 */
package solvenia.com.model

data class NoticeModel (
    val sign: String,
    val url: String,
    val title: String,
    val message: String
)
