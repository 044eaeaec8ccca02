/*
 * Checks that a meal day is requested once and then served from JalvaVioCache until
 * InvalidateMealCacheInteractor clears it. A reflective proxy implements UserApi, records the two
 * arguments of each getMealsInRange call and answers an empty list.
 */
package app.coroutine2

import android.app.Application
import api.ApiServiceWrapper
import app.fasting.model.LoadedMealStatus
import app.insights3.InvalidateMealCacheInteractor
import app.jalvavio.JalvaVioCache
import app.network.api.UserApi
import java.lang.reflect.Proxy
import java.time.LocalDateTime
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A plain Application hosts this test: it builds the pieces under test itself, not through App's graph.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GetMealsListByDateInteractorTest {

    @Test
    fun theDayIsLoadedOnceUntilTheCacheIsInvalidated() = runBlocking {
        val requests = mutableListOf<Pair<Any?, Any?>>()
        // Any other UserApi method fails the check, so the test also proves that only
        // getMealsInRange is called.
        val api = Proxy.newProxyInstance(UserApi::class.java.classLoader, arrayOf(UserApi::class.java)) { _, method, args ->
            check(method.name == "getMealsInRange")
            requests.add(args[0] to args[1])
            emptyList<Any>()
        } as UserApi
        val cache = JalvaVioCache(ApiServiceWrapper(api))
        val interactor = GetMealsListByDateInteractor(cache)
        val now = LocalDateTime.of(2026, 3, 14, 12, 0)

        val day = interactor.getMealsListByDate(now)
        // The range's start and end are both the day of now, in ISO form.
        assertEquals(listOf("2026-03-14" to "2026-03-14"), requests)
        assertTrue(day.value.mealRecordList.isEmpty())
        assertSame(LoadedMealStatus.INSTANCE, day.value.status)
        // The same instance comes back with no new request, so the second call is served from the
        // cache.
        assertSame(day, interactor.getMealsListByDate(now))
        assertEquals(1, requests.size)

        InvalidateMealCacheInteractor(cache)()
        // After invalidation, a new holder and a second request are expected.
        assertNotSame(day, interactor.getMealsListByDate(now))
        assertEquals(2, requests.size)
    }
}
