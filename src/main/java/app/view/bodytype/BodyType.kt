package app.view.bodytype

import kotlinx.serialization.Serializable

/**
 * key is sent to analytics and the API. The constants are not named anywhere in the code; the
 * screens take their lists from BodyTypeProvider and the remote config.
 */
@Serializable
enum class BodyType(val key: String) {
    ;
}
