package unnamed;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface ListFlow<T> extends Flow<T> {
    /**
     * Items can be read directly without collecting. collect remains the suspending path.
     */
    @NonNull2
    List<T> getItems();

    @Override
    @Nullable2
    Object collect(@NonNull2 FlowCollector<? super T> collector, @NonNull2 Continuation<?> continuation);
}
