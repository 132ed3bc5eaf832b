/*
 * Parcelize generates the Parcelable code, so these five strings can be passed through Bundles.
 */
package solvenia.com.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RecommendModel(
    val name: String,
    val icon: String,
    val url: String,
    val size:String,
    val date:String


) : Parcelable
