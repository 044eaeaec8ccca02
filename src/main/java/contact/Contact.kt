package contact

import kotlinx.serialization.Serializable

/**
 * A channel by which Pelveno reaches the user; the stored channel list is a JSON list of these.
 */
@Serializable
sealed class Contact {
    abstract val value: String
}
