package solvenia.com.hdk.convert

data class TBResponse(val data: TBData)
