/*
 * Describes an update: version strings, url, content, size, a force flag, and a UrlModel button.
 */
package solvenia.com.model

data class UpdateModel(
    val version: String,
    val versioncode: String,
    val url: String,
    val content: String,
    val force: Boolean,
    val size: String,
    val button: UrlModel,
)
