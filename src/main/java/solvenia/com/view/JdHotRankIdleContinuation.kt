package solvenia.com.view

import kotlinx.coroutines.CoroutineScope

class JdHotRankIdleContinuation : suspend (CoroutineScope) -> Unit {
    // Coroutine body that does no work.
    override suspend fun invoke(scope: CoroutineScope) = Unit
}
