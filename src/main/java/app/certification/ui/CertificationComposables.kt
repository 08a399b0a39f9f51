/*
 * Small private composables that supply the fixed labels, icons, spacing and messages for the
 * certification screen. None takes parameters or holds state, so each call draws the same content
 * in the current MaterialTheme styles. The RowScope and ColumnScope extensions can only be called
 * inside a Row or Column scope, such as a button's content lambda.
 */
package app.certification.ui

import app.ui4.AddIcon
import app.ui4.ErrorState
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Modifier

/**
 * Spacer whose height follows the bottom edge of WindowInsets.safeDrawing, which covers system
 * bars, display cutouts and the soft keyboard, so content above it stays clear of them.
 */
@Composable
private fun insetsItem() = Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.safeDrawing))
@Composable
private fun userLabelItem() {
    Text("User", style = MaterialTheme.typography.titleSmall)
}
@Composable
private fun insetsItemCopy() = Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.safeDrawing))
@Composable
private fun dividerItem() { HorizontalDivider() }
@Composable
private fun businessLabelItem() {
    Text("Business", style = MaterialTheme.typography.titleSmall)
}
@Composable
private fun RowScope.editUserBusinessButton() = Text("Edit User & Business")
@Composable
private fun RowScope.editRatesButton() = Text("Edit Rates")
@Composable
private fun RowScope.addCertificationButton() {
    // The null content description leaves the icon unlabeled for accessibility services, so only
    // the text beside it is read. The 6 dp spacer separates the icon from the label.
    Icon(AddIcon, null)
    Spacer(Modifier.width(6.dp))
    Text("Add Certification")
}

@Composable
private fun noProfileMessage() {
    ErrorState(
        title = "No user profile found.",
        message = "Fill in your name and contact information above, then tap Save to create your profile. Once saved, you can manage certifications here."
    )
}

@Composable
private fun addCertificationsHeader() {
    CertificationsHeader()
}

@Composable
private fun removeLogoButton() = Text("Remove logo")
@Composable
private fun removeAttachmentButton() = Text("Remove attachment")
@Composable
private fun openAttachmentButton() = Text("Open attachment")
@Composable
private fun removeButton() = Text("Remove")
@Composable
private fun saveButton() = Text("Save")
@Composable
private fun editButton() = Text("Edit")

/**
 * The ColumnScope receiver limits this message to a Column. The 16 dp padding applies on all
 * sides.
 */
@Composable
private fun ColumnScope.noCertificationsMessage() {
    Text(
        text = "No certifications yet. Tap “Add Certification” to add one.",
        modifier = Modifier.padding(16.dp)
    )
}
