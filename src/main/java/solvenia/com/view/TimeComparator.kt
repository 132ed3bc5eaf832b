package solvenia.com.view

import java.text.SimpleDateFormat
import java.util.Comparator
import java.util.Locale

import kotlin.comparisons.compareValues

import unnamed.StringDecoder

import solvenia.com.model.AppModel

class TimeComparator<T> : Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int {
        val date1 =
            SimpleDateFormat(StringDecoder.decode(byteArrayOf(), byteArrayOf()), Locale.getDefault())
                .parse((o2 as AppModel).time!!)
        val date2 =
            SimpleDateFormat(StringDecoder.decode(byteArrayOf(), byteArrayOf()), Locale.getDefault())
                .parse((o1 as AppModel).time!!)
        return compareValues(date1, date2)
    }
}
