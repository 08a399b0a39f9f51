package app.backup

/** The steps of a backup run that [BackupRunner] reports, in the order they happen. */
enum class DateValue {
    COLLECTING,
    CHECKING,
    SAVING,
    CONFIRMING,
    DONE,
}
