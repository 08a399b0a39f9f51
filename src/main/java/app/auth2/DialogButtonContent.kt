package app.auth2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Each value is one lambda created at object initialization, so every caller shares the same
 * instance across recompositions.
 */
object DialogButtonContentKt {
    val okTextButton: @Composable RowScope.() -> Unit = { Text("OK") }
    val attachButton: @Composable RowScope.() -> Unit = { Text("Attach") }
    val keepSeparateButton: @Composable RowScope.() -> Unit = { Text("Keep separate") }
    /**
     * The only entry with its own text style, bodySmall. All the others use the default.
     */
    val forgotPasswordButton: @Composable RowScope.() -> Unit = {
        Text("Forgot password?", style = MaterialTheme.typography.bodySmall)
    }
    val exploreDemoButton: @Composable RowScope.() -> Unit = { Text("Explore Demo") }
    val interestedInTestingButton: @Composable RowScope.() -> Unit = { Text("Interested in testing?") }
    val okButton: @Composable RowScope.() -> Unit = { Text("OK") }
    val sendResetLinkButton: @Composable RowScope.() -> Unit = { Text("Send Reset Link") }
    val cancelButton: @Composable RowScope.() -> Unit = { Text("Cancel") }
    val downloadInstallButton: @Composable RowScope.() -> Unit = { Text("Download & Install") }
    val installUpdateButton: @Composable RowScope.() -> Unit = { Text("Install Update") }
    val tryAgainButton: @Composable RowScope.() -> Unit = { Text("Try Again") }
    val freeUpSpaceButton: @Composable RowScope.() -> Unit = { Text("Free Up Space") }
    /**
     * Same label as tryAgainButton. okTextButton, okButton and okDialogButton also share "OK", and
     * both cancel entries share "Cancel".
     */
    val retryButton: @Composable RowScope.() -> Unit = { Text("Try Again") }
    val installAnywayButton: @Composable RowScope.() -> Unit = { Text("Install anyway") }
    val skipForNowButton: @Composable RowScope.() -> Unit = { Text("Skip for now") }
    val chooseFileButton: @Composable RowScope.() -> Unit = { Text("Choose a different file") }
    val restoreBackupButton: @Composable RowScope.() -> Unit = { Text("Restore from a backup file") }
    val setUpFreshButton: @Composable RowScope.() -> Unit = { Text("Set up fresh") }
    val okDialogButton: @Composable RowScope.() -> Unit = { Text("OK") }
    val viewDemoButton: @Composable RowScope.() -> Unit = { Text("View Demo") }
    val cancelOutlinedButton: @Composable RowScope.() -> Unit = { Text("Cancel") }
}
