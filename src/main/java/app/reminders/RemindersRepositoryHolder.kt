/*
 * Wraps a RemindersRepository and exposes it, adding no behaviour.
 */
package app.reminders

import repository.RemindersRepository

class RemindersRepositoryHolder(
    val remindersRepository: RemindersRepository
)
