package support

import atomics.AtomicRef

object Atomics {
    fun <T> atomic(initial: T): AtomicRef<T> = AtomicRef(initial)
}
