package app.meal3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents Allergy.
 *
 * @property [apiKey] Api key.
 * @property [name] Allergy name
 * @property [preview] Preview.
 */
@Serializable
@SerialName("tech.torravel.fastingapp.domain.model.Allergy")
public data class Allergy(
    val apiKey: String,
    val name: String,
    val preview: String,
)
