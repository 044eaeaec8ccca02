package api

import app.network.api.UserApi

/**
 * Exposes apiService as a RemoteDataSource; declares no members of its own.
 */
class ApiServiceWrapper(val apiService: UserApi) : RemoteDataSource
