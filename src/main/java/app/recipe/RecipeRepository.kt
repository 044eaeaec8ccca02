package app.recipe

import app.network.api.UserApi
import tech.torravel.fastingapp.data.local.db.PersistenceDatabase

class RecipeRepository(
	private val apiService: UserApi,
	private val database: PersistenceDatabase,
) {

	/**
	 * Replaces the rows stored under id. The old rows are deleted before the new list is inserted.
	 */
	suspend fun saveIngredients(ingredients: List<Ingredient>, id: Int) {
		database.saveInsightsDao.deleteByTuId(id)
		database.saveInsightsDao.insertAll(ingredients)
	}
}
