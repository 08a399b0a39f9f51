package app.update

/** How one download attempt failed: [Fatal] stops the download, [Retryable] tries again. */
sealed interface DownloadResult
