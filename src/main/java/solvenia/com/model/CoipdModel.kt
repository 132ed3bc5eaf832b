/*
 * Immutable value pairing a content string with a packname string.
 */
package solvenia.com.model

data class CoipdModel(val content: String, val packname: String)
