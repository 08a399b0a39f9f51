package app.kiosk.analytics

import kotlinx.serialization.Serializable

/** One crash, as CrashFileWriter stores it and CrashReportSerializer reads and writes it. */
@Serializable(with = CrashReportSerializer::class)
data class CrashReport(
    val id: String,
    val deviceInstallId: String,
    val appVersion: String,
    val appVersionCode: Int,
    val androidVersion: String,
    val deviceModel: String,
    val isFatal: Boolean,
    val stackTrace: String,
    val errorMessage: String,
    val breadcrumbs: List<Breadcrumb>,
    val userNote: String? = null,
    val timestamp: String,
    val roomDbVersion: Int,
)
