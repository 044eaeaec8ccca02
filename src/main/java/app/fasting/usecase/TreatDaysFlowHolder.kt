/*
 * Keeps the given FastingFlowProvider as daysRepository and defines nothing else.
 */
package app.fasting.usecase

class TreatDaysFlowHolder(
    val daysRepository: FastingFlowProvider
)
