/*
 * Declares an empty internal class with no members or behavior.
 */
package solvenia.com.view

internal class AppActivityNoOpAction
