/*
 * Draws a fixed set of Compose pieces chosen by an integer id: mostly single Text labels, plus two
 * small cards. The companion builds one shared instance per id, and callers invoke an instance
 * from inside a composable. invoke switches on id and emits the matching UI. Its argument is never
 * read, so any value draws the same thing.
 */
package app.actions2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle

// Button labels and card contents of the update and backup screens; the id picks which one is drawn.
internal class UpdateScreenLambdas(
	val id: Int,
) {
	companion object {
		@JvmField val CHOOSE_BACKUP_FOLDER_LABEL = UpdateScreenLambdas(0)
		@JvmField val SAVE_RECOVERY_KEY_LABEL = UpdateScreenLambdas(1)
		@JvmField val OPEN_SETTINGS_LABEL = UpdateScreenLambdas(2)
		@JvmField val NOT_NOW_LABEL = UpdateScreenLambdas(3)
		@JvmField val DOWNLOAD_AND_INSTALL_LABEL = UpdateScreenLambdas(4)
		@JvmField val INSTALL_UPDATE_LABEL = UpdateScreenLambdas(5)
		@JvmField val TRY_AGAIN_LABEL = UpdateScreenLambdas(6)
		@JvmField val FREE_UP_SPACE_LABEL = UpdateScreenLambdas(7)
		/**
		 * Several ids draw identical text; 6, 8, 10, 17, 21 and 22 all show Try Again. The class
		 * defines no equals, so these instances still compare unequal by reference.
		 */
		@JvmField val TRY_AGAIN_LABEL_2 = UpdateScreenLambdas(8)
		@JvmField val OPEN_DOWNLOAD_PAGE_LABEL = UpdateScreenLambdas(9)
		@JvmField val TRY_AGAIN_OUTLINED_LABEL = UpdateScreenLambdas(10)
		@JvmField val CONTACT_SUPPORT_LABEL = UpdateScreenLambdas(11)
		@JvmField val RESTORE_PREVIOUS_DATA_LABEL = UpdateScreenLambdas(12)
		@JvmField val CHOOSE_BACKUP_FILE_LABEL = UpdateScreenLambdas(13)
		@JvmField val CHOOSE_DIFFERENT_FILE_LABEL = UpdateScreenLambdas(14)
		@JvmField val RETRY_LABEL = UpdateScreenLambdas(15)
		@JvmField val FREE_UP_SPACE_LABEL_2 = UpdateScreenLambdas(16)
		@JvmField val TRY_AGAIN_OUTLINED_LABEL_2 = UpdateScreenLambdas(17)
		@JvmField val CANCEL_OUTLINED_LABEL = UpdateScreenLambdas(18)
		@JvmField val INSTALL_DOWNLOADED_UPDATE_LABEL = UpdateScreenLambdas(19)
		@JvmField val NOT_NOW_OUTLINED_LABEL = UpdateScreenLambdas(20)
		@JvmField val TRY_AGAIN_LABEL_3 = UpdateScreenLambdas(21)
		@JvmField val TRY_AGAIN_LABEL_4 = UpdateScreenLambdas(22)
		@JvmField val DOWNLOAD_HELP_CARD_CONTENT = UpdateScreenLambdas(23)
		@JvmField val NOT_NOW_LABEL_2 = UpdateScreenLambdas(24)
		@JvmField val INSTALL_ANYWAY_LABEL = UpdateScreenLambdas(25)
		@JvmField val CANCEL_LABEL = UpdateScreenLambdas(26)
		@JvmField val UP_TO_DATE_CARD_CONTENT = UpdateScreenLambdas(27)
		@JvmField val DOWNLOAD_AND_INSTALL_LABEL_2 = UpdateScreenLambdas(28)
		@JvmField val VIEW_UPDATE_DETAILS_LABEL = UpdateScreenLambdas(29)
	}

	/**
	 * This can only run during composition. p1 is ignored, so the caller's argument has no effect
	 * on what is drawn.
	 */
	@Composable
	operator fun invoke(p1: Any) {
		// Any id without its own branch falls through to else and draws View Update Details. That
		// covers 29 and also any negative value or any value above 29.
		when (id) {
			0 -> Text(
				text = "1. Choose a folder for backups",
			)
			1 -> Text(
				text = "2. Save your recovery key",
			)
			2 -> Text(
				text = "Open Settings",
			)
			3 -> Text(
				text = "Not now",
			)
			4 -> Text(
				text = "Download & Install Update",
			)
			5 -> Text(
				text = "Install Update",
			)
			6 -> Text(
				text = "Try Again",
			)
			7 -> Text(
				text = "Free Up Space",
			)
			8 -> Text(
				text = "Try Again",
			)
			9 -> Text(
				text = "Open download page",
			)
			10 -> Text(
				text = "Try Again",
			)
			11 -> Text(
				text = "Contact Support",
			)
			12 -> Text(
				text = "Put my previous data back",
			)
			13 -> Text(
				text = "Choose a backup file",
			)
			14 -> Text(
				text = "Choose a different file",
			)
			15 -> Text(
				text = "Retry",
			)
			16 -> Text(
				text = "Free Up Space",
			)
			17 -> Text(
				text = "Try Again",
			)
			18 -> Text(
				text = "Cancel",
			)
			19 -> Text(
				text = "Install Downloaded Update",
			)
			// This label uses a capital N in Not Now, while ids 3 and 24 draw Not now.
			20 -> Text(
				text = "Not Now",
			)
			21 -> Text(
				text = "Try Again",
			)
			22 -> Text(
				text = "Try Again",
			)
			// The help card stacks a small title over body text inside 16 dp padding, with a 4 dp
			// spacer between the two lines.
			23 -> Column(
				modifier = Modifier.padding(
					all = 16.0.dp,
				),
			) {
				Text(
					text = "Having trouble?",
					style = MaterialTheme.typography.titleSmall,
				)
				Spacer(
					modifier = Modifier.height(
						height = 4.0.dp,
					),
				)
				Text(
					text = "Download directly from updates.example/download",
					style = MaterialTheme.typography.bodyMedium,
				)
			}
			24 -> Text(
				text = "Not now",
			)
			25 -> Text(
				text = "Install anyway",
			)
			26 -> Text(
				text = "Cancel",
			)
			// The up-to-date card places a 32 dp check icon beside a text column, 12 dp apart,
			// with both centered vertically inside 16 dp padding.
			27 -> Row(
				modifier = Modifier.padding(
					all = 16.0.dp,
				),
				verticalAlignment = Alignment.CenterVertically,
			) {
				// A null contentDescription marks the icon as decorative for accessibility
				// services. Its tint follows the theme's primary color.
				Icon(
					imageVector = Icons.Filled.CheckCircle,
					contentDescription = null,
					modifier = Modifier.size(
						size = 32.0.dp,
					),
					tint = MaterialTheme.colorScheme.primary,
				)
				Spacer(
					modifier = Modifier.width(
						width = 12.0.dp,
					),
				)
				// This nested Column keeps the heading and the version line stacked, so the Row
				// treats them as one block next to the icon.
				Column {
					Text(
						text = "You're up to date!",
						style = MaterialTheme.typography.titleMedium,
					)
					Text(
						text = "Version 1.0.0-beta.14 is the latest version.",
						style = MaterialTheme.typography.bodyMedium,
					)
				}
			}
			28 -> Text(
				text = "Download & Install Update",
			)
			else -> Text(
				text = "View Update Details",
			)
		}
	}
}
