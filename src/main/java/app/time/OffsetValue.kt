/*
 * Wraps a ZoneOffset, serialized through OffsetValueSerializer.
 */
package app.time

import app.serial.time.OffsetValueSerializer
import java.time.ZoneOffset
import kotlinx.serialization.Serializable

@Serializable(with = OffsetValueSerializer::class)
class OffsetValue(val offset: ZoneOffset) {
    companion object {
        val UTC = OffsetValue(ZoneOffset.UTC)
    }

    /**
     * Two wrappers are equal when their offsets are equal, so OffsetValue(ZoneOffset.ofHours(0))
     * equals UTC.
     */
    override fun equals(other: Any?): Boolean =
        other is OffsetValue && offset == other.offset

    override fun hashCode(): Int = offset.hashCode()

    override fun toString(): String = offset.toString()
}
