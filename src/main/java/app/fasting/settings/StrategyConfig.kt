/*
 * Holds the hydration and fasting history syncers and exposes each one only as a TwoIntCallback.
 * Code that reads these properties therefore sees only that interface.
 */
package app.fasting.settings

import app.fasting.history.FastingHistorySyncer
import app.fasting.history.HydrationHistorySyncer
import callbacks.TwoIntCallback

/**
 * Минималистичный контейнер для зависимостей стратегий
 */
class StrategyConfig(
    hydrationStrategy: HydrationHistorySyncer,
    fastingStrategy: FastingHistorySyncer,
) {
    val hydrationStrategy: TwoIntCallback = hydrationStrategy
    val fastingStrategy: TwoIntCallback = fastingStrategy
}
