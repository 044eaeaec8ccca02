package api

import app.network.api.UserApi
import app.remote.DataSource

/**
 * Exposes apiService as a DataSource; declares no members of its own.
 */
class ApiServiceWrapper(val apiService: UserApi) : DataSource
