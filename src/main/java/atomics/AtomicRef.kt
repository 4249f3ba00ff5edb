package atomics

class AtomicRef<T>(@Volatile var value: T)
