/*
 * Holds a UserApi instance and declares no members of its own.
 */
package app.recipe

import app.network.api.UserApi

class UserApiClient(
    private val apiService: UserApi
)
