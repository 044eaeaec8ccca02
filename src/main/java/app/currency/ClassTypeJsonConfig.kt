package app.currency

import rq.h_2

/**
 * Changing "class_type" changes the JSON written and expected with this configuration.
 */
object ClassTypeJsonConfig {

    /** конфигурация сериализации/десериализации данных в JSON */
    val instance: h_2.() -> Unit = {
        b = false

        c = true

        a = true

        j = "class_type"
    }
}
