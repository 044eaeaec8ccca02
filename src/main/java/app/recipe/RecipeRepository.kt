package app.recipe

import app.entity.IngredientEntity
import app.fasting5.DeleteByIdCallable
import androidx.room.CoroutinesRoom
import app.network.api.UserApi
import tech.torravel.fastingapp.data.local.db.PersistenceDatabase

class RecipeRepository(
	val api: UserApi,
	private val database: PersistenceDatabase,
) {

	/**
	 * Clears the selection of the rows of group id, then inserts the new list.
	 */
	suspend fun saveIngredients(ingredients: List<IngredientEntity>, id: Int) {
		CoroutinesRoom.execute(database, true, DeleteByIdCallable(database.ingredientDao(), id, 2))
		database.ingredientDao().insertAll(ingredients)
	}
}
