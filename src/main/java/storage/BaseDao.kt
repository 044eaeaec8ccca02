package storage

/**
 * The writes of the fasting plan DAO: the replace variants return the row ids, insert and insertAll
 * go through the DAO's update adapter.
 */
abstract class BaseDao<T> {
    abstract suspend fun insertOrReplace(entity: T): Long

    abstract suspend fun insertAllOrReplace(entities: List<T>): List<Long>

    abstract suspend fun insert(entity: T)

    abstract suspend fun insertAll(entities: List<T>)
}
