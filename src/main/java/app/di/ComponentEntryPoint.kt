package app.di

import app.user2.UserFlowInteractor

/**
 * Entry point the Crashlytics initializer reads from the application component.
 */
interface ComponentEntryPoint {
    val userWithPaidStatusInteractor: UserFlowInteractor
}
