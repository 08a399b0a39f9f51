/*
 * Holds shared Compose button labels, each a RowScope extension lambda that fits the content slot
 * of Material 3 buttons. Because of @JvmField, Java callers read each one as a static field with
 * no getter. Some labels repeat across fields, such as "OK" three times, "Cancel" twice and "Try
 * Again" twice. Each field is its own lambda, so editing one label leaves the others with the same
 * text unchanged.
 */
package app.auth2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Being an object, this has a single instance, so every screen that uses a field gets the same
 * lambda.
 */
object DialogButtonContent {
    /**
     * This is one of three fields that show "OK", along with okButton and okDialogButton.
     */
    @JvmField val okTextButton: @Composable RowScope.() -> Unit = { Text("OK") }
    @JvmField val attachButton: @Composable RowScope.() -> Unit = { Text("Attach") }
    @JvmField val keepSeparateButton: @Composable RowScope.() -> Unit = { Text("Keep separate") }
    /**
     * Only this label sets a text style, and it reads bodySmall from the theme in effect when it
     * is composed.
     */
    @JvmField val forgotPasswordButton: @Composable RowScope.() -> Unit = {
        Text("Forgot password?", style = MaterialTheme.typography.bodySmall)
    }
    @JvmField val exploreDemoButton: @Composable RowScope.() -> Unit = { Text("Explore Demo") }
    @JvmField val interestedInTestingButton: @Composable RowScope.() -> Unit = { Text("Interested in testing?") }
    @JvmField val okButton: @Composable RowScope.() -> Unit = { Text("OK") }
    @JvmField val sendResetLinkButton: @Composable RowScope.() -> Unit = { Text("Send Reset Link") }
    @JvmField val cancelButton: @Composable RowScope.() -> Unit = { Text("Cancel") }
    @JvmField val downloadInstallButton: @Composable RowScope.() -> Unit = { Text("Download & Install") }
    @JvmField val installUpdateButton: @Composable RowScope.() -> Unit = { Text("Install Update") }
    @JvmField val tryAgainButton: @Composable RowScope.() -> Unit = { Text("Try Again") }
    @JvmField val freeUpSpaceButton: @Composable RowScope.() -> Unit = { Text("Free Up Space") }
    /**
     * This shows the same text as tryAgainButton but is a separate field.
     */
    @JvmField val retryButton: @Composable RowScope.() -> Unit = { Text("Try Again") }
    @JvmField val installAnywayButton: @Composable RowScope.() -> Unit = { Text("Install anyway") }
    @JvmField val skipForNowButton: @Composable RowScope.() -> Unit = { Text("Skip for now") }
    @JvmField val chooseFileButton: @Composable RowScope.() -> Unit = { Text("Choose a different file") }
    @JvmField val restoreBackupButton: @Composable RowScope.() -> Unit = { Text("Restore from a backup file") }
    @JvmField val setUpFreshButton: @Composable RowScope.() -> Unit = { Text("Set up fresh") }
    @JvmField val okDialogButton: @Composable RowScope.() -> Unit = { Text("OK") }
    @JvmField val viewDemoButton: @Composable RowScope.() -> Unit = { Text("View Demo") }
    /**
     * This shows the same text as cancelButton, so both must be edited to change the wording
     * everywhere.
     */
    @JvmField val cancelOutlinedButton: @Composable RowScope.() -> Unit = { Text("Cancel") }
}
