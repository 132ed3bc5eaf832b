/*
 * Provides a suspending invoke operator whose body is empty, so calls do nothing.
 */
package solvenia.com.view

import kotlinx.coroutines.CoroutineScope

class ImageLoadingDone {
    
    suspend operator fun invoke(scope: CoroutineScope) {
    
    }
}
