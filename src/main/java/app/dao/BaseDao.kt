package app.dao

/**
 * The writes of the fasting DAO: insert returns the new row id, update and deleteAll go through the
 * DAO's update and delete adapters.
 */
abstract class BaseDao<T> {
    abstract suspend fun insert(entity: T): Long

    abstract suspend fun insertAll(entities: List<T>): List<Long>

    abstract suspend fun update(entity: T)

    abstract suspend fun deleteAll(entities: List<T>)
}
