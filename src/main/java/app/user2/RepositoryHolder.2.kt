package app.user2

import app.recipe.UserRepository

/**
 * Exposes the repository as a public read-only property, nothing more.
 */
class RepositoryHolder(
    val repository: UserRepository,
)
