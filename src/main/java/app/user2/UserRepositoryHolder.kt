/*
 * Keeps a UserRepository in a private field and exposes nothing else.
 */
package app.user2

import app.recipe.UserRepository

class UserRepositoryHolder(
    private val repository: UserRepository,
)
