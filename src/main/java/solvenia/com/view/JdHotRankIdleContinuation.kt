package solvenia.com.view

import unnamed.LaunchScope

class JdHotRankIdleContinuation : suspend (LaunchScope) -> Unit {
    // Coroutine body that does no work.
    override suspend fun invoke(scope: LaunchScope) = Unit
}
