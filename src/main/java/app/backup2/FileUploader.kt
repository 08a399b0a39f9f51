package app.backup2

/**
 * The recovery key screen's modes (written from RecoveryKeyScreen): a fresh key to write down, a
 * confirmed key to view, or a saved key not yet confirmed.
 */
enum class FileUploader {
    GENERATE,
    VIEW,
    CONFIRM,
}
