package app.di

import app.user2.GetUserWithPaidStatusInteractor

/**
 * Entry point the Crashlytics initializer reads from the application component.
 */
interface ComponentEntryPoint {
    val userWithPaidStatusInteractor: GetUserWithPaidStatusInteractor
}
