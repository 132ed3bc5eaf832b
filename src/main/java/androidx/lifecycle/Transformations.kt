@file:JvmName("Transformations")

package androidx.lifecycle

import androidx.annotation.CheckResult
import androidx.annotation.MainThread
import androidx.arch.core.util.Function
import kotlin.jvm.JvmName

/**
 * Creates a [LiveData] mapped by the result of a function.
 *
 * [transform] will be applied to all elements
 * dispatched from `this` to a returned `LiveData`.
 * @return a `Livedata<Y>` specified by `this` [LiveData] and a mapping function.
 * @see [MediatorLiveData]
 */
@MainThread
@CheckResult
@JvmName("map")
public fun <X, Y> LiveData<X>.map(transform: (X) -> Y): LiveData<Y> {

    val result = MediatorLiveData<Y>()
    // When the source already holds a value, the result is seeded now so its value can be read
    // before anyone observes it. The source callback delivers that value again once the result is
    // active, so transform can run twice for one value.
    if (isInitialized) {
        result.value = transform(value as X)
    }
    result.addSource(this) { x -> result.value = transform(x) }
    return result
}

/**
 * Same as [map], but takes an arch core [Function]. Hidden in favour of the Kotlin function type.
 */
@Deprecated(
    "Use kotlin functions, instead of outdated arch core Functions",
    level = DeprecationLevel.HIDDEN
)
@MainThread
@CheckResult
@JvmName("map")
public fun <X, Y> LiveData<X>.map(mapFunction: Function<X, Y>): LiveData<Y> {
    val result = MediatorLiveData<Y>()
    // Unlike the Kotlin overload, nothing is seeded here. The result stays uninitialized until the
    // source dispatches.
    result.addSource(this) { x -> result.value = mapFunction.apply(x) }
    return result
}

/**
 * Returns a [LiveData] mapped from `this` `LiveData` by applying
 * [transform] function on each dispatched value in `this` `LiveData`.
 * The returned `LiveData` follows the `LiveData` most recently returned by [transform].
 *
 * [transform] will be executed on the main thread.
 *
 * @return `Livedata<Y>` specified by (`this`) [LiveData] and a mapping function.
 * @see [map].
 */
@MainThread
@CheckResult
@JvmName("switchMap")
public fun <X, Y> LiveData<X>.switchMap(
    transform: (X) -> LiveData<Y>
): LiveData<Y> {

    val result = MediatorLiveData<Y>()
    // Holds the inner LiveData currently forwarded into the result. The lambda captures it, so it
    // persists across emissions.
    var source: LiveData<Y>? = null
    if (isInitialized) {
        val x = transform(value as X)
        if (x != null && x.isInitialized) {
            result.value = x.value
        }
    }
    result.addSource(this) { x ->
        val value = transform(x)
        // If transform returns the same instance again, the existing subscription is kept as it
        // is.
        if (source === value) {
            return@addSource
        }
        // The old inner source is detached before the new one is attached, so its later values no
        // longer reach the result.
        if (source != null) {
            result.removeSource(source!!)
        }
        source = value
        // If transform returns null, the result has no inner source and keeps its last value.
        if (value != null) {
            result.addSource(value) { y ->
                result.value = y
            }
        }
    }
    return result
}

/**
 * Same as [switchMap], but takes an arch core [Function]. Hidden in favour of the Kotlin function type.
 */
@Deprecated(
    "Use kotlin functions, instead of outdated arch core Functions",
    level = DeprecationLevel.HIDDEN
)
@MainThread
@CheckResult
@JvmName("switchMap")
public fun <X, Y> LiveData<X>.switchMap(
    switchMapFunction: Function<X, LiveData<Y>>
): LiveData<Y> {
    val result = MediatorLiveData<Y>()
    result.addSource(this, object : Observer<X> {
        // the LiveData currently forwarded into the result
        var liveData: LiveData<Y>? = null

        override fun onChanged(value: X) {
            val newLiveData = switchMapFunction.apply(value)
            if (liveData === newLiveData) {
                return
            }
            if (liveData != null) {
                result.removeSource(liveData!!)
            }
            liveData = newLiveData
            if (liveData != null) {
                result.addSource(liveData!!) { y -> result.value = y }
            }
        }
    })
    return result
}

/**
 * Creates a new [LiveData] object that does not emit a value until the source LiveData value has
 * been changed. `null` is also a valid value.
 *
 * Note that the provided [LiveData] instance will be considered as a source
 * of the new [MediatorLiveData]
 *
 * @return a LiveData of type `X`
 * @see MediatorLiveData
 */
@MainThread
@CheckResult
@JvmName("distinctUntilChanged")
public fun <X> LiveData<X>.distinctUntilChanged(): LiveData<X> {

    val outputLiveData = MediatorLiveData<X>()
    // Forces the first dispatch through, even a null one.
    var firstTime = true

    // A seeded value counts as already emitted, so an equal first dispatch from the source is
    // dropped.
    if (isInitialized) {
        outputLiveData.value = this.value
        firstTime = false
    }

    outputLiveData.addSource(this) { currentValue ->
        val previous = outputLiveData.value
        // Null to null, and values that are equal by equals(), are suppressed.
        if (firstTime ||
            (previous == null && currentValue != null) ||
            (previous != null && previous != currentValue)
        ) {
            firstTime = false
            outputLiveData.value = currentValue
        }
    }
    return outputLiveData
}
