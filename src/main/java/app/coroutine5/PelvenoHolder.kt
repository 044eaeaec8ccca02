package app.coroutine5

import pelveno.PelvenoClient

/**
 * Exposes the PelvenoClient as a public property for holders' users.
 */
class PelvenoHolder(
    val pelvenoClient: PelvenoClient,
)
