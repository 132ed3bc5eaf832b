/*
 * Flow collector that fails on every emit by rethrowing the throwable given to its constructor.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.JvmField;
import kotlinx.coroutines.flow.FlowCollector;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ThrowingFlowCollector implements FlowCollector<Object> {
    @NotNull
    @JvmField
    public final Throwable throwable;

    public ThrowingFlowCollector(@NotNull Throwable throwable) {
        this.throwable = throwable;
    }

    @Override
    @Nullable
    public Object emit(@Nullable Object value, @NotNull Continuation<? super Unit> continuation) {
        // Rethrows the stored throwable unchanged, checked or not
        throw ThrowingFlowCollector.<RuntimeException>sneakyThrow(throwable);
    }

    /**
     * The cast to T erases at runtime, so the cast never fails and checked throwables leave
     * without wrapping or a throws clause. The RuntimeException return type lets the caller write
     * throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
