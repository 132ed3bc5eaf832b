/*
 * Fetches web pages over HTTP with Fuel and pulls values out of their text with regular
 * expressions. extractDirectUrl fetches a page through fetchPage, isolates one block, collects
 * name/value pairs from it and rebuilds a URL expression from those values. parseFileInfo fills a
 * map from an already fetched page, using findGroup for every lookup. fetchAndExtractContent runs
 * its own request on the IO dispatcher and returns the text between two markers. The object keeps
 * no state, so calls can come in any order.
 */
package solvenia.com.utility

import com.github.kittinunf.fuel.core.FuelManager
import com.github.kittinunf.fuel.core.Method
import com.github.kittinunf.result.Result
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.StringDecoder

object LanzouUtils {

    /**
     * Returns null when either the block or the URL expression is not found; a failed request
     * throws from fetchPage instead.
     */
    fun extractDirectUrl(shareUrl: String): String? {
        val pageContent = fetchPage(shareUrl)
        val boxRegex = Regex(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            RegexOption.DOT_MATCHES_ALL
        )

        boxRegex.find(pageContent)?.groupValues?.get(1)?.let { box ->
            val valueRegex = Regex(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val urlRegex = Regex(StringDecoder.decode(byteArrayOf(), byteArrayOf()), RegexOption.MULTILINE)

            val map = mutableMapOf<String, String>()
            for (m in valueRegex.findAll(box)) {
                val key = m.groupValues[1]
                val v = m.groupValues[2]
                // A later pair with the same name overwrites an earlier one, so the last
                // assignment in the block wins.
                map[key] = v
            }

            urlRegex.find(box)?.groupValues?.get(1)?.let { urlExpression ->
                // Substitute every collected variable name, as a whole name outside quoted text, with its value
                val substituted = Regex("'[^']*'|\"[^\"]*\"|[\\w$]+").replace(urlExpression) { m ->
                    map[m.value] ?: m.value
                }
                // Both removals are literal string replacements, not regex replacements.
                val finalUrl = substituted
                    .replace(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
                    .replace(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")

                println(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                println(finalUrl)
                return finalUrl
            }
        }
        return null
    }

    /**
     * Blocks the calling thread until the response arrives; Result.get throws the failure's
     * exception when the request fails.
     */
    fun fetchPage(url: String): String {
        val (request, response, result) = FuelManager.instance
            .request(Method.GET, url)
            .responseString()
        return result.get()
    }

    /**
     * Keys whose lookup finds nothing are stored with an empty value, so callers see those keys
     * even when the page lacks the field.
     */
    fun parseFileInfo(page: String): Map<String, String> {
        val map = HashMap<String, String>()

        val firstPattern = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = findGroup(page, firstPattern) ?: ""

        // The matched group names a script variable whose assigned value is stored
        findGroup(page, StringDecoder.decode(byteArrayOf(), byteArrayOf()))?.let { k ->
            val v = findGroup(page, "var " + k + "")
                ?.replace(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "") ?: ""
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = v
        }

        // If this lookup fails, the key set below is left out of the map entirely, unlike the keys
        // filled with an empty string.
        findGroup(page, StringDecoder.decode(byteArrayOf(), byteArrayOf()))?.let { k ->
            val v = findGroup(page, "var " + k + "")
                ?.replace(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "") ?: ""
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = v
        }

        map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = findGroup(page, StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: ""
        map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = findGroup(page, StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: ""
        map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = findGroup(page, StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: ""
        map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = findGroup(page, StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: ""

        return map
    }

    /**
     * Compiles the pattern on every call and returns capture group 1 of the first match only, or
     * null when nothing matches.
     */
    fun findGroup(text: String, pattern: String): String? {
        val m = Pattern.compile(pattern).matcher(text)
        return if (m.find()) m.group(1) else null
    }

    suspend fun fetchAndExtractContent(url: String): String? {
        return withContext(Dispatchers.IO) {
            val startMarker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val endMarker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val (request, response, result) = FuelManager.instance
                .request(Method.GET, url)
                .header(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) to
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                .responseString()

            // Failure yields a fixed string instead of throwing, unlike fetchPage.
            when (result) {
                is Result.Failure -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
                is Result.Success -> {
                    val html = result.get()
                    val startIndex = html.indexOf(startMarker)
                    // Computed before the start marker is known to exist; the check below discards
                    // it when startIndex is -1. With a three-character marker at index 10, content
                    // starts at 13 and the end marker is searched from there.
                    val contentStart = startIndex + startMarker.length
                    val contentEnd = html.indexOf(endMarker, contentStart)
                    if (startIndex > -1 && contentEnd > -1) {
                        html.substring(contentStart, contentEnd)
                            .trim()
                            .replace(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "\n")
                    } else {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                }
            }
        }
    }
}
