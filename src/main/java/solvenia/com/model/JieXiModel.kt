/*
 * Groups file name, size and URL with a time and author that may be null.
 */
package solvenia.com.model

data class JieXiModel(
    val fileName: String,
    val fileSize: String,
    val fileTime: String?,
    val fileAuthor: String?,
    val fileUrl: String
)
