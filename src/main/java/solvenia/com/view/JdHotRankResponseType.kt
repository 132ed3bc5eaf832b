/*
 * Subclassing TypeToken captures the JDResponse type for Gson parsing.
 */
package solvenia.com.view

import com.google.gson.reflect.TypeToken
import solvenia.com.hdk.hotrank.JDResponse

class JdHotRankResponseType : TypeToken<JDResponse>()
