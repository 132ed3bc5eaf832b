/*
 * Marker subinterface of kotlinx Flow that adds no members of its own.
 */
package unnamed;

import kotlinx.coroutines.flow.Flow;

public interface TypedFlow<T> extends Flow<T> {}
