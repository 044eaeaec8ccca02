package tech.torravel.fitapps_billing.subs_manager.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Deserializer for ErrorApiModel.Error with two required elements, "message" and "data". Encoding
 * is handed to the class's own generated writer.
 */
object ErrorApiModelErrorSerializer : GeneratedSerializer<Any> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "tech.torravel.fitapps_billing.subs_manager.model.ErrorApiModel.Error",
        generatedSerializer = ErrorApiModelErrorSerializer,
        elementsCount = 2
    ).apply {
        addElement(name = "message", isOptional = false)
        addElement(name = "data", isOptional = false)
    }

    /**
     * Element 1 reuses Error's own child serializer, wrapped as nullable so that a null "data"
     * still decodes.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = ErrorApiModel.Error.childSerializers

        return arrayOf(
            StringSerializer,
            (childSerializers[1] as KSerializer<Any>).nullable
        )
    }

    override fun deserialize(decoder: Decoder): Any {
        val descriptor: SerialDescriptor = descriptor
        val dec: CompositeDecoder = decoder.beginStructure(descriptor = descriptor)
        val childSerializers = ErrorApiModel.Error.childSerializers

        dec.decodeSequentially()

        var index0: Int
        // Bit 0 marks "message" as read and bit 1 marks "data". A payload with only "message"
        // gives seen1 = 1, and one with both gives 3.
        var bitMask0 = 0
        var local0: String? = null
        var local1: Any? = null
        var done = true

        while (done) {
            index0 = dec.decodeElementIndex(descriptor)
            // An index of -1 ends the structure. Any index outside 0..1 throws.
            when (index0) {
                -1 -> done = false

                0 -> {
                    local0 = dec.decodeStringElement(descriptor, 0)
                    bitMask0 = bitMask0 or 0x00000001
                }

                1 -> {
                    local1 = dec.decodeNullableSerializableElement(
                        descriptor, 1, childSerializers[1], local1
                    )
                    bitMask0 = bitMask0 or 0x00000002
                }

                else -> throw UnknownFieldException(index0)
            }
        }

        dec.endStructure(descriptor)

        return ErrorApiModel.Error(
            seen1 = bitMask0,
            message = local0,
            data = local1 as Map<String, String>?,
            serializationConstructorMarker = null
        )
    }

    override fun serialize(encoder: Encoder, value: Any) {
        val obj = value as ErrorApiModel.Error

        val descriptor: SerialDescriptor = descriptor
        val output: CompositeEncoder = encoder.beginStructure(descriptor = descriptor)
        ErrorApiModel.Error.`write$Self$fitapps_billing`(obj, output, descriptor)
        output.endStructure(descriptor)
    }
}
