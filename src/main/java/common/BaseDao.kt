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

    companion object {
        /** Inserts the entity, or updates it when a row with its key exists (insert gave -1). */
        @JvmStatic
        suspend fun <T> upsertEntity(dao: BaseDao<T>, entity: T) {
            if (dao.insert(entity) == -1L) dao.update(entity)
        }

        /** Inserts the list, then updates the entities whose insert gave -1. */
        @JvmStatic
        suspend fun <T> upsertList(dao: BaseDao<T>, entities: List<T>) {
            val ids = dao.insertAll(entities)
            val existing = entities.filterIndexed { index, _ -> ids[index] == -1L }
            if (existing.isNotEmpty()) dao.updateAll(existing)
        }
    }
}
