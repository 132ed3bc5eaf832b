package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.JvmField;

public final class ContinuationUtils {
    @NonNull2
    @JvmField
    public static final Continuation<Unit>[] EMPTY_CONTINUATIONS = new Continuation[0];
}
