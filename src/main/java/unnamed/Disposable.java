package unnamed;

public interface Disposable {

    void dispose();

    boolean isDisposed();

    /**
     * Declared non-null, so implementations must always return a continuation.
     */
    @NonNull2
    kotlinx.coroutines.k<Outcome> getContinuation();

}
