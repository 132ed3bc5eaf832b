/*
 * Immutable value holding one app entry's display text, image references, link, size, date and an
 * integer type, passable between Android components as a Parcelable.
 */
package solvenia.com.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates Parcel code from the constructor properties, so each one here is serialized.
 */
@Parcelize
data class CpaAppModel(
    val name: String,
    val img: String,
    val icon: String,
    val desc: String,
    val url: String,
    val size: String,
    val date: String,
    val buttonText: String,
    // 副标题字号
    val subTitleSize: String,
    // 主标题字号
    val titleSize: String,


    val text: String? = null,
    val texturl: String? = null,

    val type:Int
) : Parcelable
