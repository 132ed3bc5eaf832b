package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.JvmField;

/**
 * Collector that fails on the first emitted value by rethrowing the throwable it was built with.
 */
public final class ThrowingFlowCollector implements FlowCollector<Object> {
    @NonNull2
    @JvmField
    public final Throwable throwable;

    public ThrowingFlowCollector(@NonNull2 Throwable throwable) {
        this.throwable = throwable;
    }

    @Override
    @Nullable2
    public Object emit(@Nullable2 Object value, @NonNull2 Continuation<? super Unit> continuation) {
        // Rethrows the stored throwable unchanged, checked or not
        throw ThrowingFlowCollector.<RuntimeException>sneakyThrow(throwable);
    }

    /**
     * The cast to T is erased, so any Throwable propagates unwrapped. The RuntimeException return
     * type only lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
