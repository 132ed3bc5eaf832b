package solvenia.com.model

data class Jump(val type:Int,val value:String)
