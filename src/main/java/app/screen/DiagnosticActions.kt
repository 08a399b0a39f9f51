/*
 * Runs one fixed action chosen by the kind given at construction: restarting the app, opening an
 * email draft, the storage-management screen or a web page, or clearing the update cache. Each
 * call performs only that action, with no input, and kinds with no branch here do nothing.
 */
package app.screen

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.ellevel.app.App
import app.update.UpdateDownloader

/**
 * Zero-argument action chosen by kind. Every kind returns Unit unless the process exits first;
 * kind 8 and the OCR report export stand in DiagnosticExports.kt.
 */
internal class DiagnosticActions(private val context: Context, val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        when (this.kind) {
            0 -> {
                // Kind 0 differs from kind 2 only by clearing App.migrationFailed before the
                // restart.
                App.migrationFailed = false
                val launchIntentForPackage = this.context.packageManager.getLaunchIntentForPackage(this.context.packageName)
                if (launchIntentForPackage != null) {
                    // NEW_TASK lets a non-activity context start the launcher activity, and
                    // CLEAR_TASK drops the existing task so the app comes back fresh.
                    launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    this.context.startActivity(launchIntentForPackage)
                }
                // Exits even when no launch intent was found, so in that case the app closes
                // without restarting.
                Runtime.getRuntime().exit(0)
            }
            1 -> {
                // SENDTO with mailto data offers only email apps; if none can take it, the catch
                // below drops the failure.
                val intent = Intent("android.intent.action.SENDTO")
                intent.setData(Uri.parse("mailto:support@vendor.example"))
                intent.putExtra("android.intent.extra.SUBJECT", "Migration failure after update")
                try {
                    this.context.startActivity(intent)
                } catch (t: Throwable) {
                }
            }
            2 -> {
                val launchIntentForPackage2 = this.context.packageManager.getLaunchIntentForPackage(this.context.packageName)
                if (launchIntentForPackage2 != null) {
                    launchIntentForPackage2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    this.context.startActivity(launchIntentForPackage2)
                }
                Runtime.getRuntime().exit(0)
            }
            3, 6, 7 -> {
                // Kinds 3, 6 and 7 share this screen; runCatching discards any failure to start
                // it, such as a missing handler.
                runCatching {
                    this.context.startActivity(Intent("android.os.storage.action.MANAGE_STORAGE").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                }
            }
            4 -> {
                val intent2 = Intent("android.intent.action.VIEW", Uri.parse("https://vendor.example/download"))
                try {
                    this.context.startActivity(intent2)
                } catch (t3: Throwable) {
                }
            }
            5 -> {
                // Kind 5 only removes cached update files through UpdateDownloader and opens
                // nothing.
                UpdateDownloader.clearUpdateCache(this.context)
            }
            9, 10, 11 -> {
                // Kinds 9, 10 and 11 all open the same pricing page in a viewer app.
                this.context.startActivity(Intent("android.intent.action.VIEW", Uri.parse("https://vendor.example/pricing")))
            }
        }
        // Unmatched kinds also end here, after doing nothing.
        return Unit
    }
}
