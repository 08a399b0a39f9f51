/*
 * A kotlinx.serialization serializer that reads and writes DateValue as a single string. When the
 * holder's default format is in use, decoding parses the text with java.time's LocalDate.parse and
 * rethrows any DateTimeParseException as InvalidTimeException. Otherwise the format's own parse
 * result is cast to DateValue. Encoding writes value.toString().
 */
package app.serial.time

import app.time.DateValue
import app.time.InvalidTimeException
import app.time.format.LocalDateFormatHolder
import java.time.LocalDate
import java.time.format.DateTimeParseException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object LocalDateSerializer : KSerializer<DateValue> {
    /**
     * A PrimitiveKind.STRING descriptor tells formats such as JSON to expect a bare string value,
     * not a nested object.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("kotlinx.datetime.LocalDate", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): DateValue {
        val s = decoder.decodeString()
        val format = LocalDateFormatHolder.defaultFormat.value
        // The default format is parsed directly with java.time.
        if (format === LocalDateFormatHolder.defaultFormat.value) {
            return try { DateValue(LocalDate.parse(s)) }
            catch (e: DateTimeParseException) { throw InvalidTimeException(e) }
        }
        return format.parse(s) as DateValue
    }

    override fun serialize(encoder: Encoder, value: DateValue) {
        // Round-tripping relies on DateValue.toString producing text that deserialize accepts.
        encoder.encodeString(value.toString())
    }
}
