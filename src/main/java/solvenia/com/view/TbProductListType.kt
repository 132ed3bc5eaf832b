/*
 * Type token keeping the generic List<TBProduct> type for Gson parsing.
 */
package solvenia.com.view

import com.google.gson.reflect.TypeToken
import solvenia.com.hdk.hotrank.TBProduct

class TbProductListType : TypeToken<List<TBProduct>>()
