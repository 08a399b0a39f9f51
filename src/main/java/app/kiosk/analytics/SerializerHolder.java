/*
 * Hands out the static CrashReportSerializer.INSTANCE through serializer(), typed as a raw
 * KSerializer.
 */
package app.kiosk.analytics;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder {
    public final KSerializer serializer() {
        return CrashReportSerializer.INSTANCE;
    }
}
