/*
 * Java form of a suspending collector: emit receives each value with a continuation.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FlowCollector<T> {

    @Nullable
    Object emit(T value, @NotNull Continuation<? super Unit> continuation);
}
