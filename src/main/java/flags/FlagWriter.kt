package flags

/**
 * A stored value, such as a preference flag, that is read and written in suspend calls.
 */
interface FlagWriter<T> {
    suspend fun read(): T

    suspend fun write(value: T)
}
