package unnamed;

import coil.request.ImageResult;
import kotlinx.coroutines.Deferred;

import org.jetbrains.annotations.NotNull;

public interface Disposable {

    void dispose();

    boolean isDisposed();

    /**
     * Declared non-null, so implementations must always return a continuation.
     */
    @NotNull
    Deferred<ImageResult> getContinuation();

}
