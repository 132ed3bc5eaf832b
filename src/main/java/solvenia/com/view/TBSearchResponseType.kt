/*
 * Carries TBSearchResponse as a Gson TypeToken for decoding search responses.
 */
package solvenia.com.view

import com.google.gson.reflect.TypeToken
import solvenia.com.hdk.search.TBSearchResponse

internal class TBSearchResponseType: TypeToken<TBSearchResponse>()
