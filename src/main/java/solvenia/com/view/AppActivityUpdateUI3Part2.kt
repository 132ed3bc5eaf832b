package solvenia.com.view

/**
 * Empty step of [AppActivity]'s UI update.
 */
internal class AppActivityUpdateUI3Part2 {
    // Intentionally does nothing.
    fun execute() = Unit
}
