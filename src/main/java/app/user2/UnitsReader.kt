/*
 * Reads the stored unit setting once and converts it with UnitSystem.from.
 */
package app.user2

import app.recipe.UserRepository
import units.UnitSystem

class UnitsReader(
    private val repository: UserRepository
) {
    fun getUnits() = UnitSystem.from(repository.database.userDao().getUnits())
}
