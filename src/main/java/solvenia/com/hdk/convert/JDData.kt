package solvenia.com.hdk.convert

data class JDData(val short_url: String)
