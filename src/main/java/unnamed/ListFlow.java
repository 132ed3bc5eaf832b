/*
 * Flow that exposes its items as a non-null list and redeclares collect in explicit-continuation
 * form.
 */
package unnamed;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ListFlow<T> extends Flow<T> {
    @NotNull
    List<T> getItems();

    @Override
    @Nullable
    Object collect(@NotNull FlowCollector<? super T> collector, @NotNull Continuation<?> continuation);
}
