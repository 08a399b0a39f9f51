package app.time

import app.serial.time.InstantSerializer
import java.time.DateTimeException
import java.time.Instant
import kotlinx.serialization.KSerializer

object Timestamp {

    /**
     * Builds an [IsoTimestamp] from epoch seconds and a nanosecond adjustment.
     *
     * `Instant.ofEpochSecond` throws [DateTimeException] for values outside the
     * representable range and [ArithmeticException] when the arithmetic
     * overflows. In either case the result is clamped: to [IsoTimestamp.MAX]
     * when [epochSeconds] is positive, otherwise to [IsoTimestamp.MIN].
     */
    fun fromEpochSecond(epochSeconds: Long, nanoAdjustment: Long): IsoTimestamp =
        try {
            IsoTimestamp(Instant.ofEpochSecond(epochSeconds, nanoAdjustment))
        } catch (_: DateTimeException) {
            // Only the sign of epochSeconds picks the bound, and zero counts as negative;
            // nanoAdjustment's sign is never consulted.
            if (epochSeconds > 0) IsoTimestamp.MAX else IsoTimestamp.MIN
        } catch (_: ArithmeticException) {
            if (epochSeconds > 0) IsoTimestamp.MAX else IsoTimestamp.MIN
        }

    /**
     * Returns the shared InstantSerializer object, so each call yields the same instance.
     */
    fun serializer(): KSerializer<IsoTimestamp> = InstantSerializer
}
