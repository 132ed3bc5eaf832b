/*
 * Type token keeping the generic List<JDProduct> type for Gson parsing.
 */
package solvenia.com.view

import com.google.gson.reflect.TypeToken
import solvenia.com.hdk.hotrank.JDProduct

class JdProductListType : TypeToken<List<JDProduct>>()
