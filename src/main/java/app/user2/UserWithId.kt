/*
 * Pairs a User with an integer user id.
 */
package app.user2

import app.meal3.User

class UserWithId(
    val userId: Int,
    val user: User
)
