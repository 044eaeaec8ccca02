/*
 * Adds a userID entry to the params of each intercepted event, using the latest value from the
 * users table; start has to launch the collector in the given scope before that value is known.
 */
package userid

import analytics.Event
import analytics.EventInterceptor
import dao.DaoCallable
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.util2.g_2
import app.analytics8.AnalyticsManager
import user.GetUserIdFlowInteractor
import app.ui.recipes.j0_2

/**
 * Enriches the params of an analytics event by adding the current user id (if any)
 */
internal class UserIdEnricher constructor(
    private val getUserIdFlowInteractor: GetUserIdFlowInteractor,
) : EventInterceptor {

    /**
     * Stays null until the flow first emits, so events intercepted earlier carry userID = null.
     */
    private var userId: Int? = null

    override suspend fun start(
        analyticsManager: AnalyticsManager,
        scope: CoroutineScope
    ) {
        // Observes the id of the stored user and keeps the latest value
        val userDao = getUserIdFlowInteractor.userRepository.database.userDao()
        val query = j0_2.a(0, "SELECT id FROM users LIMIT 1")
        val userIdFlow = g_2.X(userDao.db, arrayOf("users"), DaoCallable(userDao, query, 2))
        scope.launch(EmptyCoroutineContext) {
            userIdFlow.collect { userId = it }
        }
    }

    override fun intercept(
        analyticsManager: AnalyticsManager,
        event: Event
    ): Event {
        // A local copy gives one snapshot of the field for this call.
        val userId = userId
        val appendParams = mapOf("userID" to userId)
        val params = event.params
        return if (params != null) {
            // appendParams comes first, so if the event already has a userID key, the event's own
            // value wins, because later maps override earlier ones in plus.
            event.copy(params = appendParams + params)
        } else {
            event.copy(params = appendParams)
        }
    }
}
