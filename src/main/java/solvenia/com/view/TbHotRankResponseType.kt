/*
 * TypeToken subclass that records TBResponse as a runtime type for Gson fromJson.
 */
package solvenia.com.view

import com.google.gson.reflect.TypeToken
import solvenia.com.hdk.hotrank.TBResponse

class TbHotRankResponseType : TypeToken<TBResponse>()
