/*
 * Saves a theme choice to the theme DataStore without blocking the caller. Kind 0 takes an Int
 * setting, and any other kind takes a ColorSchemeHolder. A wrong input type throws
 * ClassCastException before anything is launched.
 */
package app.screen

import android.content.Context
import androidx.datastore.preferences.core.edit
import app.navigation.PreferencesEditBlock
import app.navigation.SaveActivitySetting
import app.preferences.AppPreferences
import app.ui.theme.ColorSchemeHolder
import com.example.ellevel.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class FieldStep(private val scope: CoroutineScope, val context: Context, private val activity: MainActivity, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(input: Any?) {
        when (this.kind) {
            0 -> {
                val intValue = input as Int
                // edit applies the block as one atomic update, and launch returns before the write
                // finishes.
                scope.launch { AppPreferences.getThemeDataStore2(context).edit(SaveActivitySetting(activity, intValue, null)) }
                return Unit
            }
            else -> {
                val family = input as ColorSchemeHolder
                // The trailing 2 picks the branch of PreferencesEditBlock that stores the family.
                scope.launch { AppPreferences.getThemeDataStore2(context).edit(PreferencesEditBlock(activity, family, null, 2)) }
                return Unit
            }
        }
    }
}
