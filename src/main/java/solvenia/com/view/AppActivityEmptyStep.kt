package solvenia.com.view

/**
 * Empty step of [AppActivity]'s UI update.
 */
internal class AppActivityEmptyStep {
    // Intentionally does nothing.
    fun execute() = Unit
}
