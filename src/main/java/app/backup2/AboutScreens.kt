package app.backup2

import android.os.Build
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

/*
 * The two settings screens that no file held, written from the routes that open them
 * ("settings/about" and "settings/coming-soon/{feature}", ComposableKeys 3 and 4) and the System
 * section's "About" entry: the app's name and version, and a feature that is not there yet.
 */

/** What the app is and which version is installed. */
@Composable
fun AboutScreen() {
    val context = LocalContext.current
    val info = remember { context.packageManager.getPackageInfo(context.packageName, 0) }
    val name = remember { context.applicationInfo.loadLabel(context.packageManager).toString() }
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(name, style = MaterialTheme.typography.headlineSmall)
        val build = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode else @Suppress("DEPRECATION") info.versionCode.toLong()
        Text("Version ${info.versionName} (build $build)", style = MaterialTheme.typography.bodyMedium)
    }
}

/** A feature the app names but does not have yet. */
@Composable
fun ComingSoonScreen(feature: String) {
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(feature, style = MaterialTheme.typography.headlineSmall)
        Text("This is coming soon.", style = MaterialTheme.typography.bodyMedium)
    }
}
