/*
 * Holds one UserRepository as a read-only property.
 */
package app.user

import app.recipe.UserRepository

class UserRepositoryHolder(
    val userRepository: UserRepository,
)
