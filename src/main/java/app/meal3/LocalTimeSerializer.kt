/*
 * Serializes LocalTime for kotlinx.serialization as one long, the nanoseconds since midnight, so
 * 00:00:01 encodes as 1,000,000,000.
 */
package app.meal3

import java.time.LocalTime
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object LocalTimeSerializer : KSerializer<LocalTime> {

    /**
     * The LONG primitive kind matches the decodeLong and encodeLong calls below.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("LocalTime", PrimitiveKind.LONG)

    override fun deserialize(decoder: Decoder): LocalTime {
        // Values outside 0 to 86,399,999,999,999 make ofNanoOfDay throw DateTimeException.
        return LocalTime.ofNanoOfDay(decoder.decodeLong())
    }

    override fun serialize(encoder: Encoder, value: LocalTime) {
        encoder.encodeLong(value.toNanoOfDay())
    }

}
