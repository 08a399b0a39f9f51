/*
 * Carries the UpdateState that ends a download immediately without retry.
 */
package app.update

data class Fatal(val state: UpdateState) : DownloadResult
