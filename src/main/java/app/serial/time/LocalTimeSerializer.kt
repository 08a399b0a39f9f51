/*
 * A kotlinx.serialization serializer that reads and writes TimeValue as a single string. When the
 * holder's default format is in use, decoding parses the text with java.time's LocalTime.parse and
 * rethrows any DateTimeParseException as InvalidTimeException. Otherwise the format's own parse
 * result is cast to TimeValue. Encoding writes value.toString().
 */
package app.serial.time

import app.time.InvalidTimeException
import app.time.TimeValue
import app.time.format.LocalTimeFormatHolder
import java.time.LocalTime
import java.time.format.DateTimeParseException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object LocalTimeSerializer : KSerializer<TimeValue> {
    /**
     * A PrimitiveKind.STRING descriptor tells formats such as JSON to expect a bare string value,
     * not a nested object.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("kotlinx.datetime.LocalTime", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): TimeValue {
        val s = decoder.decodeString()
        val format = LocalTimeFormatHolder.defaultFormat.value
        // The default format is parsed directly with java.time.
        if (format === LocalTimeFormatHolder.defaultFormat.value) {
            return try { TimeValue(LocalTime.parse(s)) }
            catch (e: DateTimeParseException) { throw InvalidTimeException(e) }
        }
        return format.parse(s) as TimeValue
    }

    override fun serialize(encoder: Encoder, value: TimeValue) {
        // Round-tripping relies on TimeValue.toString producing text that deserialize accepts.
        encoder.encodeString(value.toString())
    }
}
