/*
 * Streams the stored unit setting as UnitSystem values, converting each database emission with
 * UnitSystem.from.
 */
package app.user2

import app.recipe.UserRepository
import units.UnitSystem

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class UnitsSource(
    private val repository: UserRepository
) {
    fun getUnitsFlow(): Flow<UnitSystem> {
        return repository.database.userDao().observeUnits().map {
            UnitSystem.from(it)
        }
    }
}
