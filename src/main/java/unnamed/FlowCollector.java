package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface FlowCollector<T> {

    /**
     * The continuation parameter makes this a suspending call. The Object result may be a
     * suspension marker instead of a value.
     */
    @Nullable2
    Object emit(T value, @NonNull2 Continuation<? super Unit> continuation);
}
