/*
 * Coil request listener whose success, start, cancel and error callbacks are all empty, so
 * attaching it leaves a request's handling unchanged.
 */
package solvenia.com.view

import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

internal class ImageRequestListener : ImageRequest.Listener {
    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
        
    }

    override fun onStart(request: ImageRequest) {
    
    }

    override fun onCancel(request: ImageRequest) {
        
    }

    override fun onError(request: ImageRequest, result: ErrorResult) {
        
    }
}
