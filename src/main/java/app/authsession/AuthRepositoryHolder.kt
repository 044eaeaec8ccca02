package app.authsession

import app.recipe.SyncService

/**
 * Holds the auth repository that AppComponent2.provideAuthService hands out.
 */
class AuthRepositoryHolder(val authRepository: SyncService)
