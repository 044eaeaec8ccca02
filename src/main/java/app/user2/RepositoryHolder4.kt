/*
 * Exposes a single UserRepository through a public property.
 */
package app.user2

import app.recipe.UserRepository

class RepositoryHolder4(val repository: UserRepository) {
}
