/*
 * Finds a content provider for the LOAD_EMOJI_FONT intent that ships in a system app, turns the
 * values helper.l returns for its package into byte arrays, and builds a font request with the
 * emojicompat-emoji-font query, wrapped for the caller. With no system provider or a failed
 * package lookup the result is null.
 */
package app.util

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.os.Build
import android.util.Log
import java.util.Collections

/** androidx.emoji2's DefaultEmojiConfig font-request lookup, which R8 merged into LineTotals. */
object EmojiFontConfig {
    fun createEmojiFontConfig(context: Context): N1.t_2? {
        // The helper class depends on whether the SDK level is at least 28; both are built with 4.
        val helper: m5.v_2 = if (Build.VERSION.SDK_INT >= 28) N1.c_2(4) else m5.v_2(4)
        val packageManager = context.packageManager
        Requirements.checkNotNull(packageManager, "Package manager required to locate emoji font provider")
        val intent = Intent("androidx.content.action.LOAD_EMOJI_FONT")
        // only a provider shipped as a system app is accepted
        var info: ProviderInfo? = null
        for (resolveInfo in packageManager.queryIntentContentProviders(intent, 0)) {
            val providerInfo = resolveInfo.providerInfo ?: continue
            val applicationInfo = providerInfo.applicationInfo
            // Only the first provider whose application carries FLAG_SYSTEM is used; non-system
            // providers are passed over.
            if (applicationInfo != null && (applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM) {
                info = providerInfo
                break
            }
        }
        val request: z1.c_2? = if (info != null) {
            try {
                val authority = info.authority
                val packageName = info.packageName
                val signatures = helper.l(packageManager, packageName)
                val certificates = ArrayList<ByteArray>()
                for (signature in signatures) {
                    certificates.add(signature.toByteArray())
                }
                z1.c_2(authority, packageName, "emojicompat-emoji-font", Collections.singletonList(certificates))
            } catch (e: PackageManager.NameNotFoundException) {
                Log.wtf("emoji2.text.DefaultEmojiConfig", e)
                null
            }
        } else {
            null
        }
        return if (request != null) N1.t_2(N1.s_2(context, request)) else null
    }
}
