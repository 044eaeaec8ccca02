package contact

import kotlinx.serialization.Serializable

/** The push token channel; the client keeps at most one. */
@Serializable
data class PushContact(override val value: String) : Contact()
