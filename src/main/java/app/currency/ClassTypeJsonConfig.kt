/*
 * Holds JSON builder settings: nulls are omitted, unknown keys are skipped, defaults are written,
 * and polymorphic types are tagged under "class_type".
 */
package app.currency

import kotlinx.serialization.json.JsonBuilder

object ClassTypeJsonConfig {

    /** конфигурация сериализации/десериализации данных в JSON */
    val instance: JsonBuilder.() -> Unit = {
        explicitNulls = false

        ignoreUnknownKeys = true

        encodeDefaults = true

        classDiscriminator = "class_type"
    }
}
