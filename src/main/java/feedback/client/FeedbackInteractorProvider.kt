package feedback.client

import android.content.Context
import app.feedback.DeleteLocalNpsDataInteractor
import app.feedback.GetCurrentActiveDayFlowInteractor
import app.feedback.GetPeriodInteractor
import app.feedback.IncreaseActiveDayInteractor
import app.feedback.NeedToShowNpsInteractor
import app.feedback.NpsPreferences
import kotlin.reflect.KClass

/**
 * Builds the NPS interactors from their class keys, all over one NpsPreferences. The last one
 * made is kept in [instance] for code that has no injection, such as the feedback worker.
 */
class FeedbackInteractorProvider(private val context: Context) {

    private val prefManager = NpsPreferences(context)

    init {
        instance = this
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> createInteractor(kClazz: KClass<T>): T {
        return when (kClazz) {
            GetPeriodInteractor::class -> GetPeriodInteractor(prefManager)
            GetCurrentActiveDayFlowInteractor::class -> GetCurrentActiveDayFlowInteractor(prefManager)
            IncreaseActiveDayInteractor::class -> IncreaseActiveDayInteractor(prefManager)
            NeedToShowNpsInteractor::class -> NeedToShowNpsInteractor(prefManager)
            DeleteLocalNpsDataInteractor::class -> DeleteLocalNpsDataInteractor(prefManager)
            SendFeedbackInteractor::class -> SendFeedbackInteractor(context)
            else -> error(IllegalArgumentException("Unsupported interactor type $kClazz").toString())
        } as T
    }

    companion object {
        @JvmStatic
        var instance: FeedbackInteractorProvider? = null
    }
}
