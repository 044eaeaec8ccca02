/*
 * Holds serializer lookup maps keyed by class or by polymorphic base. registerContextual reads
 * only the contextual map and hands any existing entry for the class to
 * ViewStringUtils.throwIfNotNull.
 */
package app.serialization.registry

import app.util.sparse.ViewStringUtils
import reflection.KClassRef

class SerializerRegistry(
    val class2ContextualFactory   : Map<KClassRef, Any?>,
    val polyBase2Serializers    : Map<*, *>,
    val polyBase2DefaultSerializerProvider    : Map<*, *>,
    val polyBase2NamedSerializers                 : Map<*, *>,
    val polyBase2DefaultDeserializerProvider: Map<*, *>
) {
    fun registerContextual(kClass: KClassRef, typeArgumentsSerializers: List<*>) {
        ViewStringUtils.throwIfNotNull(
            class2ContextualFactory[kClass]
        )
    }

    companion object {
        /**
         * This overload supplies an empty type-argument list.
         */
        @JvmStatic
        fun SerializerRegistry.registerContextual(kClass: KClassRef) {
            return registerContextual(kClass, emptyList<Any?>())
        }
    }
}
