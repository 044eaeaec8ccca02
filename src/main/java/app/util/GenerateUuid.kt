package app.util

import java.util.UUID

/** A new random UUID as text. */
fun generateUuid(): String {
    return UUID.randomUUID().toString()
}
