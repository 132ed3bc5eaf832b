/*
 * Shares one zero-length Continuation array, exposed to Kotlin as a plain field through JvmField.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

public final class ContinuationUtils {
    @NotNull
    @JvmField
    public static final Continuation<Unit>[] EMPTY_CONTINUATIONS = new Continuation[0];
}
