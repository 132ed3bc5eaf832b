/*
 * Wraps a value in a Lazy whose value is fixed at creation and whose isInitialized always returns
 * true.
 */
@file:JvmMultifileClass
@file:JvmName("LazyKt")

package kotlin

/**
 * 创建一个已持有给定值的 [Lazy] 实例。
 */
public fun <T> lazyOf(value: T): Lazy<T> {
    val initialized = value
    return object : Lazy<T> {
        override val value: T = initialized

        override fun isInitialized(): Boolean = true
    }
}
