package app.triggers

/**
 * A stored value read and written in suspend calls; getFlag gives null while none is stored.
 */
interface BaseStoredFlagsInteractor<T> {
    suspend fun getFlag(): T?

    suspend fun saveFlag(value: T)
}
