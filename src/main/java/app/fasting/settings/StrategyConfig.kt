package app.fasting.settings

import app.fasting.history.FastingHistorySyncer
import app.fasting.notification.HydrationStrategy
import callbacks.TwoIntCallback

/**
 * Минималистичный контейнер для зависимостей стратегий
 */
class StrategyConfig(
    hydrationStrategy: HydrationStrategy,
    fastingStrategy: FastingHistorySyncer,
) {
    /**
     * Both dependencies are exposed only as TwoIntCallback, so callers cannot reach their other
     * members.
     */
    val hydrationStrategy: TwoIntCallback = hydrationStrategy
    val fastingStrategy: TwoIntCallback = fastingStrategy
}
