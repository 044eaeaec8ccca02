package contact

import kotlinx.serialization.Serializable

/** An email channel. */
@Serializable
data class EmailContact(override val value: String) : Contact()
