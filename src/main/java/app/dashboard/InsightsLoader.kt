/*
 * Loads the insights, builds the insights state for the dashboard and dispatches it as one
 * InsightsUpdate. An empty list becomes IntroState. A non-empty list becomes DataState with the
 * active days count, after any new triggers are marked old in the database and the isNew flag of
 * each loaded item is cleared. On the view model's first load it also sets wasLaunched and calls
 * onLoaded before the dispatch.
 */
package app.dashboard

import app.core.InsightsUpdate
import app.dashboard2.DashboardState
import app.fasting.model.DataState
import app.fasting.model.IntroState
import app.state4.BatchingReducer
import app.state4.Effect
import app.state4.UiEvent
import kotlinx.coroutines.CoroutineScope
import tech.torravel.fastingapp.ui.dashboard.DashboardViewModel

class InsightsLoader(private val viewModel: DashboardViewModel, private val onLoaded:() -> Unit) {
    /**
     * coroutineScope is unused, so loadInsights runs in the caller's coroutine.
     */
    suspend operator fun invoke(
        stateHolder: BatchingReducer<DashboardState, UiEvent, Effect>,
        coroutineScope: CoroutineScope
    ) {
        return loadInsights(stateHolder)
    }


    private suspend fun loadInsights(stateHolder: BatchingReducer<DashboardState, UiEvent, Effect>) {

        val insights = this.viewModel.getMyInsightsInteractor.getInsights(false)

        val insightsState: Any
        // isNew is computed before the flags are cleared, so the update still reports that the
        // list had new items; for example, one new item out of three gives true.
        val isNew = insights.any { it.isNew }
        if (insights.isEmpty()) {
            this.viewModel.analyticsTracker.sendEvent("my_insights__empty_state__load")
            insightsState = IntroState
        } else {
            if (isNew) {
                // mark all triggers as old in one transaction
                val dao = this.viewModel.markAllNewTriggersAsOldInteractor.repository.database.insightTriggerDao()
                val db = dao.db
                // Throws when called from inside a suspending Room transaction, because this
                // blocking transaction must not run there.
                db.assertNotSuspendingTransaction()
                val statementHolder = dao.markAllAsOldStatement
                // The compiled statement is borrowed from a shared holder and is released in the
                // outer finally even if the update fails.
                val statement = statementHolder.acquire()
                try {
                    // endTransaction commits only if setTransactionSuccessful ran, so an exception
                    // in the update rolls the change back.
                    db.beginTransaction()
                    try {
                        statement.executeUpdateDelete()
                        db.setTransactionSuccessful()
                    } finally {
                        db.endTransaction()
                    }
                } finally {
                    statementHolder.release(statement)
                }
            }

            // The flags are cleared in memory too, so the DataState shows no item as new while the
            // dispatched isNew may still be true.
            insights.forEach {
                it.isNew = false
            }
            val activeDaysCount = this.viewModel.propertyCountActiveDaysInteractor.execute()
            insightsState = DataState(activeDaysCount, insights, false)
        }


        // onLoaded runs at most once per view model, and always before that first dispatch.
        if (!this.viewModel.wasLaunched) {
            this.viewModel.wasLaunched = true
            this.onLoaded.invoke()
        }


        stateHolder.dispatch(
            InsightsUpdate(insightsState, isNew, 4)
        )
    }
}
