/*
 * Orders AppModel items newest first by their time text, parsed with one fixed pattern. Both items
 * need a non-null time that parses, or compare throws.
 */
package solvenia.com.view

import java.text.SimpleDateFormat
import java.util.Comparator
import java.util.Locale

import kotlin.comparisons.compareValues

import unnamed.StringDecoder

import solvenia.com.model.AppModel

class TimeComparator : Comparator<AppModel> {
    override fun compare(o1: AppModel, o2: AppModel): Int {
        val date1 =
            SimpleDateFormat(StringDecoder.decode(byteArrayOf(), byteArrayOf()), Locale.getDefault())
                .parse(o2.time!!)
        val date2 =
            SimpleDateFormat(StringDecoder.decode(byteArrayOf(), byteArrayOf()), Locale.getDefault())
                .parse(o1.time!!)
        // Dates are compared as o2 against o1, which reverses the order; for example, o1 on day 2
        // and o2 on day 1 give a negative result, so o1 comes first.
        return compareValues(date1, date2)
    }
}
