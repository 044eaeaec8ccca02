/*
 * Wraps a UserRepository so it can be passed around as one value.
 */
package app.user2

import app.recipe.UserRepository

class UserRepositoryHolder3(
    val repository: UserRepository
)
