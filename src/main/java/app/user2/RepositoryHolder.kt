/*
 * Holds one UserRepository instance in a single read-only property.
 */
package app.user2

import app.recipe.UserRepository

class RepositoryHolder(val repository: UserRepository)
