/*
 * Carries the error message shown if retries run out.
 */
package app.update

data class Retryable(val message: String) : DownloadResult
