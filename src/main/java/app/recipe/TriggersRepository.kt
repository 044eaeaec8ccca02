package app.recipe

import tech.torravel.fastingapp.data.local.db.PersistenceDatabase

/**
 * Holds the database and declares no members of its own.
 */
class TriggersRepository(
    private val database: PersistenceDatabase
)
