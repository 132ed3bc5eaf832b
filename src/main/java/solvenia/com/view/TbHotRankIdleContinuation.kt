/*
 * Declares a suspend function with an empty body, so awaiting it returns immediately.
 */
package solvenia.com.view

suspend fun tbHotRankIdleContinuation() {
}
