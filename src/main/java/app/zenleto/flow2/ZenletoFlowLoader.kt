package app.zenleto.flow2

import app.enummap.ZenletoFlowMapper
import app.meal3.OnboardingFlow
import app.zenleto.ZenletoLauncher
import app.zenleto.ZenletoFlowProcessor
import flow.state.ValidFlow

/** Loader для флоу из тестании */
class ZenletoFlowLoader(
    /** Фабрика для получения репы тестании */
    private val zenletoFactory: ZenletoLauncher,
    /** Mapper из ZenletoFlowApiModel -> OnboardingFlow */
    private val flowMapper: ZenletoFlowMapper,
    /** Валидатор СКРИН ДАТА */
    private val zenletoValidator: ZenletoFlowProcessor
) {

    /** Загрузка флоу из тестании */
    suspend fun loadFlow(
        flowName: String,
        screenIdsFilter: List<String>,
        needClearCache: Boolean
    ): OnboardingFlow? {
        // Инициализация тестании
        val zenletoRepository = try {
            // Each load failure builds a new FlowReloadCallback that gets this loader and the same
            // needClearCache flag.
            zenletoFactory.createConfig(
                projectId = flowName,
                flowValidator = zenletoValidator,
                defaultFlow = {
                    FlowReloadCallback(
                        flowLoader = this@ZenletoFlowLoader,
                        needClearCache = needClearCache
                    ).invoke()
                }
            )
        } catch (e: Exception) {
            // If the repository cannot be created, the loader returns null and no clearing
            // happens.
            null
        } ?: return null

        // The local flow is cleared before fetching and again in finally, so it is cleared on
        // success, on the early return null and on any exception.
        return try {
            // Удаление прошлых флоу
            zenletoRepository.clearLocalFlow()

            // Получение флоу из тестании
            val tmpFlow = when (val flowState = zenletoRepository.fetchFlow()) {
                is ValidFlow -> {
                    // The result follows the order of screenIdsFilter, not the server order. An id
                    // with no matching screen throws, and the catch below turns that into null for
                    // the whole flow.
                    val tmpScreens = flowState.flow.data

                    // Фильтрация по id-шникам с сохранением порядка
                    val screens = screenIdsFilter
                        .map { id ->
                            tmpScreens?.first { it.identifier == id }
                                ?: throw IllegalArgumentException()
                        }

                    // Формирование флоу
                    val flow = flowState
                        .flow
                        .copy(data = screens)

                    // Проверка данных на валидность
                    if (flow.data.isNullOrEmpty())
                        // An empty screenIdsFilter gives an empty flow and fails here.
                        throw IllegalStateException("Invalid zenleto flow")

                    flow
                }

                else -> return null
            }

            flowMapper.map(tmpFlow)
        } catch (e: Exception) {
            // Every failure yields null, so callers cannot tell the causes apart.
            null
        } finally {
            // Очистка флоу в конце
            zenletoRepository.clearLocalFlow()
        }
    }
}
