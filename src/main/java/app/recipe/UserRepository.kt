/*
 * Keeps the signed-in user consistent across the remote user API, the Room database and stored
 * preferences. Most server responses end in saveUser, which records the user id in preferences,
 * maps the API model to a UserEntity and writes it locally. saveUserSession also stores the auth
 * token first, and both loadUser and signUp go through it. Weight changes are written to the users
 * table and the daily_weight table and sent to the server, while syncDailyWeights downloads
 * weights page by page only into an empty daily_weight table.
 */
package app.recipe

import android.os.CancellationSignal
import app.fasting.model.ProfileExitChoice
import app.fasting.model.ProfileField
import app.entity.DailyWeightEntity
import app.entity.UserEntity
import app.database.impl.DaoCallAdapter
import app.database.impl.FloatWriteTask
import app.database.impl.QueryTask
import app.database.impl.StringWriteTask
import app.meal3.UserFlowType
import app.network.api.UserApi
import app.pedometer.util.DATE_TIME_FORMATTER
import app.prefs2.CaloriesPreferences
import app.pedometer.util.currentDateTime
import app.pedometer.util.today
import kotlinx.coroutines.Dispatchers
import tech.torravel.fastingapp.data.network.model.toEntityList
import androidx.room.util.query
import androidx.room.CoroutinesRoom
import androidx.room.withTransaction
import app.mapper.Mapper
import app.prefs.ext.getValue
import app.prefs.ext.setValue
import kotlinx.coroutines.withContext
import androidx.room.RoomSQLiteQuery
import java.time.LocalDateTime
import java.util.HashMap
import tech.torravel.fastingapp.data.local.db.PersistenceDatabase
import tech.torravel.fastingapp.data.network.model.DateWeightApiModel
import tech.torravel.fastingapp.data.network.model.UserApiModel
import tech.torravel.fastingapp.data.network.request.SignUpRequest

/**
 * Holds no mutable state of its own, so every read goes to preferences, the database or the API
 * passed in here.
 */
class UserRepository(
    val prefsManager: CaloriesPreferences,
    val apiService: UserApi,
    val database: PersistenceDatabase,
    userEntityMapper: Mapper<UserApiModel, UserEntity>,
) {

    /**
     * Converts each server response into the row saveUser writes, so every cached user field comes
     * out of this mapping.
     */
    val userEntityMapper: Mapper<UserApiModel, UserEntity> = userEntityMapper

    /**
     * An empty token picks deleteUser and any other token picks deleteAdditionalEmail. Either way,
     * every local table is wiped afterwards.
     */
    suspend fun updateToken(token: String) {
        apiService.apply {
            if (token.isEmpty()) {
                deleteUser()
            } else {
                deleteAdditionalEmail(token)
            }
        }
        updateTokenBlock()
    }

    private suspend fun updateTokenBlock() {
        // Room's clearAllTables refuses to run on the main thread, so the wipe is moved to the IO
        // dispatcher.
        withContext(Dispatchers.IO) {
            database.clearAllTables()
        }
    }

    /** The signed-in user goes, as the profile's log-out clears it: the stored token and the user's row. */
    suspend fun removeCurrentUser() {
        prefsManager.authToken.setValue("")
        database.userDao().deleteAll()
    }

    suspend fun getWebUrl(): String? {
        return apiService.getWebUnsubscribe()?.data?.url
    }

    suspend fun getWebUrlForKey(key: ProfileExitChoice): String? {
        return apiService.getWebDeeplink(key.key)?.data?.url
    }

    suspend fun getCurrentUser(): UserEntity? {
        val userDao = database.userDao()
        // LIMIT 1 means at most one row is read, even if the users table somehow holds several.
        val query = RoomSQLiteQuery.acquire("SELECT `users`.`id` AS `id`, `users`.`name` AS `name`, `users`.`email` AS `email`, `users`.`gender` AS `gender`, `users`.`diet` AS `diet`, `users`.`age` AS `age`, `users`.`units` AS `units`, `users`.`height` AS `height`, `users`.`start_weight` AS `start_weight`, `users`.`target_weight` AS `target_weight`, `users`.`weight` AS `weight`, `users`.`goal` AS `goal`, `users`.`daily_step_goal` AS `daily_step_goal`, `users`.`activity_level` AS `activity_level`, `users`.`fitness_level` AS `fitness_level`, `users`.`is_paid` AS `is_paid`, `users`.`validation_status` AS `validation_status`, `users`.`created_at` AS `created_at`, `users`.`hydration_goal_ml` AS `hydration_goal_ml`, `users`.`has_password` AS `has_password`, `users`.`consent_marketing` AS `consent_marketing`, `users`.`platform` AS `platform`, `users`.`payment_platform` AS `payment_platform`, `users`.`is_donation_main_screen_enabled` AS `is_donation_main_screen_enabled`, `users`.`is_donation_user_profile_enabled` AS `is_donation_user_profile_enabled`, `users`.`guides_purchased` AS `guides_purchased`, `users`.`fasting_familiarity` AS `fasting_familiarity`, `users`.`fasting_level` AS `fasting_level`, `users`.`allergies` AS `allergies`, `users`.`marketing_branch_name` AS `marketing_branch_name`, `users`.`sku_product_name` AS `sku_product_name`, `users`.`is_journey_completed` AS `is_journey_completed` FROM users LIMIT 1",
            0)
        val cancellationSignal = CancellationSignal()
        // Passing false runs the read outside a transaction. The cancellation signal lets a
        // cancelled coroutine abort the running query.
        return CoroutinesRoom.execute(userDao.database, false, cancellationSignal, QueryTask(userDao, query, 1)) as UserEntity?
    }

    suspend fun saveUserSession(token: String?, user: UserApiModel?): UserEntity {
        // A missing token or body, such as a sign-up response without a "token" header, fails here
        // before anything is stored.
        if (token == null || user == null) {
            throw IllegalStateException("Received incorrect user model or token \n $token \n$user")
        }
        // The token is stored before the user row is written, so a failure in saveUser leaves the
        // token in place.
        prefsManager.authToken.setValue(token)
        return saveUser(user)
    }

    suspend fun saveUser(userApiModel: UserApiModel, updateWeights: Boolean = false): UserEntity {
        // The id goes to preferences before the write. deleteByKey and deleteById skip their work
        // while this id is negative.
        prefsManager.userId.setValue(userApiModel.id)

        val userEntity: UserEntity = userEntityMapper.map(userApiModel)
        val userDao = database.userDao()
        userDao.database.withTransaction(DaoCallAdapter(userDao, userEntity, 3) as suspend () -> Unit)

        if (updateWeights) {
            // A daily weight is only added when asked and when the mapped user has a weight. It is
            // dated today and stamped with the current time.
            userEntity.weight?.let { weight ->
                val dailyWeightEntity = DailyWeightEntity(
                    date = today(),
                    weight = weight.toFloat(),
                    createdAt = currentDateTime()
                )
                val dailyWeightDao = database.dailyWeightDao()
                dailyWeightDao.database.withTransaction(
                    DaoCallAdapter(dailyWeightDao, dailyWeightEntity, 2) as suspend () -> Unit
                )
            }
        }

        // Returns the mapped entity as written, not a fresh read from the database.
        return userEntity
    }

    suspend fun loadUser(token: String): UserEntity {
        return apiService.getUserByToken(token).let { userApiModel ->
            saveUserSession(token, userApiModel)
        }
    }

    suspend fun updateUser(map: HashMap<String, Any?>): UserEntity {
        // The weight history is touched whenever the request map contains a "weight" key, even
        // with a null value. The weight recorded is the one from the server's reply. For example,
        // sending {"weight": 72.5} adds today's entry with whatever weight the server returns.
        return apiService.updateUser(map).let { user ->
            saveUser(user, updateWeights = map.containsKey("weight"))
        }
    }

    suspend fun updateHydrationGoal(hydrationGoal: Float) {
        val userDao = database.userDao()
        // The local row is written inside a transaction before the request is sent. The server
        // receives the goal as a Double under the hydration goal key.
        CoroutinesRoom.execute(userDao.database, true, FloatWriteTask(userDao, hydrationGoal, 1))
        apiService.updateUser(HashMap<String, Any?>().apply {
            put(ProfileField.HYDRATION_GOAL_ML.apiKey, hydrationGoal.toDouble())
        })
    }

    suspend fun saveWeight(dateTime: LocalDateTime, weight: Float) {
        // The entry's date is the calendar day of dateTime, and its createdAt keeps the full time.
        val date = dateTime.toLocalDate()
        val dailyWeightEntity = DailyWeightEntity(
            date = date,
            weight = weight,
            createdAt = dateTime
        )
        val userDao = database.userDao()
        CoroutinesRoom.execute(userDao.database, true, FloatWriteTask(userDao, weight, 0))
        val dailyWeightDao = database.dailyWeightDao()
        dailyWeightDao.database.withTransaction(DaoCallAdapter(dailyWeightDao, dailyWeightEntity, 2) as suspend () -> Unit)
        // The server gets the same weight and creation time that were stored locally, with the
        // time formatted by DATE_TIME_FORMATTER.
        apiService.addWeights(
            listOf(
                DateWeightApiModel(
                    createdAt = DATE_TIME_FORMATTER.format(dailyWeightEntity.createdAt),
                    weight = dailyWeightEntity.weight,
                )
            )
        )
    }

    suspend fun signUp(signUpRequest: SignUpRequest): UserEntity {
        return apiService.signUp(signUpRequest).let { response ->
            saveUserSession(
                token = response.response.headers()["token"],
                user = response.body,
            )
        }
    }

    /**
     * Unlike signUp and loadUser, this saves the user without storing an auth token.
     */
    suspend fun signIn(nonceString: String, gsaId: String) {
        apiService.getUserByDevice(
            deviceId = nonceString,
            appsflyerId = gsaId,
        ).let { user ->
            saveUser(user)
        }
    }

    suspend fun syncDailyWeights() {
        // Weights are only pulled from the server while no weight is stored locally
        if (!isDailyWeightDaoEmpty()) return

        val pageSize = 500

        apiService.getWeights(perPage = pageSize, page = 0).let { response ->
            val dailyWeightDao = database.dailyWeightDao()
            dailyWeightDao.database.withTransaction(
                DaoCallAdapter(dailyWeightDao, response.items.toEntityList(), 1) as suspend () -> Unit
            )

            // Follow-up requests fetch everything past the first page with the same page size. With
            // a total of 730, the first call returns 500 items and the second returns the other 230.
            if (response.items.size < response.pageInfo.totalItems) {
                // Derived from the page size, not from how many items actually came back.
                // Pages count from 1 (page 0 above is served as page 1), so the next page is 2.
                var page = 2
                // With 1,200 total items, pages 2 and 3 are fetched because 500 and 1000 are below
                // 1,200, and the loop stops at page 4 because 1500 is not.
                while ((page - 1) * pageSize < response.pageInfo.totalItems) {
                    apiService.getWeights(perPage = pageSize, page = page).let { response ->
                        val dailyWeightDao = database.dailyWeightDao()
                        dailyWeightDao.database.withTransaction(
                            DaoCallAdapter(dailyWeightDao, response.items.toEntityList(), 1) as suspend () -> Unit
                        )
                    }
                    page++
                }
            }
        }
    }

    /**
     * Runs synchronously on the caller's thread with a raw cursor.
     */
    private suspend fun isDailyWeightDaoEmpty(): Boolean {
        val dailyWeightDao = database.dailyWeightDao()
        // Yields 1 when the daily_weight table has no rows
        val query = RoomSQLiteQuery.acquire("SELECT CASE WHEN EXISTS(SELECT 1 FROM daily_weight) THEN 0 ELSE 1 END", 0)
        val db = dailyWeightDao.database
        // Throws if called from inside a suspending Room transaction.
        db.assertNotSuspendingTransaction()
        val cursor = query(db, query, false, null)
        try {
            // An empty cursor gives false, which makes syncDailyWeights skip its download.
            return cursor.moveToFirst() && cursor.getInt(0) != 0
        } finally {
            // Closing the cursor and releasing the pooled query happen even when reading fails.
            cursor.close()
            query.release()
        }
    }

    suspend fun deleteByKey(key: UserFlowType?) {
        // No local change is made while the stored user id is negative. The stored value must be a
        // Number for this cast to succeed.
        if ((prefsManager.userId.getValue() as Number).toInt() < 0) return
        val userDao = database.userDao()
        CoroutinesRoom.execute(userDao.database, true, StringWriteTask(userDao, key?.key, 0))
    }

    suspend fun deleteById(id: String?) {
        if ((prefsManager.userId.getValue() as Number).toInt() < 0) return
        val userDao = database.userDao()
        // Same guard as deleteByKey. The id, which may be null, is passed to the write unchanged.
        CoroutinesRoom.execute(userDao.database, true, StringWriteTask(userDao, id, 1))
    }
}
