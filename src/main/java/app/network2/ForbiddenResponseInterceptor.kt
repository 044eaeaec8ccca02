package app.network2

import android.content.Context
import android.content.Intent
import dagger.Lazy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lifecycle.ActiveActivitiesListener
import okhttp3.Interceptor
import okhttp3.Response
import app.user2.ResetUserDataInteractor
import tech.torravel.fastingapp.ui.start.StartActivity

/**
 * Перехватчик ответов с кодом 403. При обнаружении 403 кода выполняем [ResetUserDataInteractor.resetUserData]
 * (удаляем все локальные данные) и переходим на первый экран без возможности возврата.
 * Это происходит только при наличии активных активити.
 */
class ForbiddenResponseInterceptor(
    private val appContext: Context,
    private val activeActivitiesListener: ActiveActivitiesListener,
    private val deleteLocalPersonalDataInteractorLazy: Lazy<ResetUserDataInteractor>
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // The response is always returned unchanged; the reset happens only as a side effect.
        val originalResponse = chain.proceed(chain.request())
        if (originalResponse.code == 403 && activeActivitiesListener.activitiesCount > 0) {
            // The reset is not awaited, so the 403 reaches the caller before it finishes. Several
            // 403 responses can each start their own reset.
            GlobalScope.launch {
                // Удаляем все локальные данные пользователя
                deleteLocalPersonalDataInteractorLazy.get().resetUserData()

                // Переходим на первый экран (StartActivity)
                withContext(Dispatchers.Main) {
                    appContext.startActivity(
                        StartActivity.createStartIntent(appContext).apply {
                            // NEW_TASK is required to start an activity from an application
                            // context, and CLEAR_TASK drops the existing back stack.
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        }
                    )
                }
            }
        }
        return originalResponse
    }
}
