/*
 * Pairs a title and a message with two ButtonModel values, button1 and button2.
 */
package solvenia.com.model

data class FixModel(val title: String, val message: String,val button1:ButtonModel, val button2: ButtonModel)
