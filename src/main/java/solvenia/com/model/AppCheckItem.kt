/*
 * One app entry, with name, URL and package name.
 */
package solvenia.com.model

data class AppCheckItem(
        val name: String,
        val url: String,
        val packageName: String
)
