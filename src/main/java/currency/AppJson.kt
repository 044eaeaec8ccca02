package currency

import app.currency.ClassTypeJsonConfig
import kotlinx.serialization.json.Json

/**
 * The JSON format of the subscriptions backend, configured by [ClassTypeJsonConfig].
 */
object AppJson {
    val json: Json = Json(builderAction = ClassTypeJsonConfig.instance)
}
