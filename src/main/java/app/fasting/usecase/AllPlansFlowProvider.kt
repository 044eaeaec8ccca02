package app.fasting.usecase

import app.coroutines.FastingPlansQuery

/**
 * Only exposes the injected query; it adds no logic of its own.
 */
class AllPlansFlowProvider(
    val allPlansFlowInteractor: FastingPlansQuery
)
