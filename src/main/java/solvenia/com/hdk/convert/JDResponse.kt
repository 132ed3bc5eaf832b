package solvenia.com.hdk.convert

data class JDResponse(val data: JDData)
