package app.view.bodytype

import kotlinx.serialization.Serializable

/**
 * key is sent to analytics and the API. The tree names no constant: these three are a guess (a
 * plain slim-to-heavy scale); the screens take their lists from BodyTypeProvider.
 */
@Serializable
enum class BodyType(val key: String) {
    SLIM("slim"),
    AVERAGE("average"),
    HEAVY("heavy"),
    ;
}
