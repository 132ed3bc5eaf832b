package solvenia.com.view

import unnamed.cs

class ImageLoadingDone {
    
    suspend operator fun invoke(scope: cs) {
    
    }
}
