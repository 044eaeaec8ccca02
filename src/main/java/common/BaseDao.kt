package common

/**
 * The writes every generated DAO shares: insert returns the new row id, update goes through the
 * DAO's update adapter.
 */
abstract class BaseDao<T> {
    abstract suspend fun insert(entity: T): Long

    abstract suspend fun insertAll(entities: List<T>): List<Long>

    abstract suspend fun update(entity: T)

    abstract suspend fun updateAll(entities: List<T>)
}
