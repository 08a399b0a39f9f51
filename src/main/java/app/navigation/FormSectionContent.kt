/*
 * Builds Compose column content for four screens: a store location card, a list of job pricing
 * rows, a settings help entry and a document filter menu. Each overload of columnscope captures
 * its arguments and returns a ColumnScope lambda that the caller places inside its own Column, so
 * nothing is drawn until that lambda runs in composition. Changes go back out through the
 * callbacks and MutableState objects passed in. Plain values such as the Boolean flags are
 * captured when the function is called, so a new value only shows once the function is called
 * again.
 */
package app.navigation

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.help.SettingsHelp
import app.jobs.ui.renderPricingItemRow
import app.kiosk.session.PermissionState
import app.ui4.FilterOption
import app.ui4.FilterSectionHeader
import app.ui4.OptionLabel
import app.util.arrangeButtons
import app.util.buildNavItems
import app.util.navButtonFor
import java.text.NumberFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import room.bottombar.BottomBarButtonEntity
import room.jobs.JobPricingItemEntity
import room.stores.StoreLocationEntity

/**
 * Store card: the name and city line are always shown, and accuracy decides whether the details
 * section is expanded.
 */
fun columnscope(
    extra: StoreLocationEntity,
    accuracy: Boolean,
    clamp: (Double) -> Unit,
    text: (String) -> Unit,
    item: () -> Unit,
    section: () -> Unit,
): @Composable ColumnScope.() -> Unit {
    val list: @Composable ColumnScope.() -> Unit = {
        Column(
            modifier = Modifier.fillMaxWidth().padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            Text(extra.displayName, style = MaterialTheme.typography.titleSmall)
            // Blank parts are dropped before joining: city "Austin" with state null gives
            // "Austin", city "" with state "TX" gives "TX", and two blank parts give "", which
            // hides the line.
            val cityStateOjd = listOfNotNull(extra.city, extra.state).filter { it.isNotBlank() }.joinToString(", ")
            if (cityStateOjd.isNotBlank()) {
                Text(cityStateOjd, style = MaterialTheme.typography.bodySmall)
            }
            // Details are only shown while the card is expanded
            AnimatedVisibility(visible = accuracy) {
                // The details receive the same joined city string and the four callbacks as given.
                StoreLocationDetails(extra, cityStateOjd, clamp, text, item, section)
            }
        }
    }
    return list
}
/**
 * Pricing list: one row per item in list order, and an empty list draws nothing.
 */
fun columnscope(
    extra: List<JobPricingItemEntity>,
    data: NumberFormat,
    accuracy: Boolean,
    formatter: String,
    fmt: (Double) -> Unit,
    selectedItem: MutableState<JobPricingItemEntity?>,
): @Composable ColumnScope.() -> Unit {
    val body: @Composable ColumnScope.() -> Unit = {
        extra.forEach { item ->
            Row(modifier = Modifier.fillMaxWidth()) {
                // Accent bar along the left edge of the row
                Spacer(
                    Modifier.width(3.dp).fillMaxHeight().background(MaterialTheme.colorScheme.primary),
                )
                // weight(1f) gives this column all the width left after the 3 dp accent bar.
                Column(modifier = Modifier.weight(1f)) {
                    item.optionLabel?.let { optionLabel ->
                        OptionLabel(
                            optionLabel,
                            Modifier.padding(start = 8.dp, top = 4.dp),
                        )
                    }
                    // The arguments are positional, and their order must match
                    // renderPricingItemRow; the sixth is the click handler, which stores this
                    // row's item in selectedItem for the caller to read.
                    renderPricingItemRow(
                        item,
                        data,
                        accuracy,
                        formatter,
                        fmt,
                        { selectedItem.value = item },
                        Modifier.padding(start = 4.dp),
                    )
                }
            }
        }
    }
    return body
}
/**
 * Help card: the Example button runs the help example in the given coroutine scope, and the Open
 * button navigates to the entry's live route.
 */
fun columnscope(
    extra: SettingsHelp,
    text: CoroutineScope,
    modifier: Context,
    accuracy: NavHostController,
    capitals: Boolean,
    settingsLabel: MutableState<Boolean>,
): @Composable ColumnScope.() -> Unit {
    val body: @Composable ColumnScope.() -> Unit = {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(extra.title, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
            Spacer(Modifier.height(4.dp))
            Text(
                extra.description,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
            Spacer(Modifier.height(12.dp))
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Disabled while the example is running
                Button(
                    onClick = {
                        text.launch {
                            // The flag is set before the example and cleared after it, so the
                            // button, which is enabled only while the flag is false, cannot start
                            // a second run meanwhile.
                            settingsLabel.value = true
                            runHelpExample(modifier, accuracy, extra)
                            settingsLabel.value = false
                        }
                    },
                    enabled = !settingsLabel.value,
                ) { Text("Example") }
                // Open is offered only when capitals is true and a route exists; the route is read
                // again at click time inside let.
                if (capitals && extra.liveRoute != null) {
                    OutlinedButton(onClick = {
                        extra.liveRoute?.let { accuracy.navigate(it) }
                    }) { Text("Open") }
                }
            }
        }
    }
    return body
}
/**
 * Filter menu: accuracy true means Archived is selected, so exactly one status option is checked.
 */
fun columnscope(
    accuracy: Boolean,
    extra: (Boolean) -> Unit,
    store: Set<String>,
    item: (Set<String>) -> Unit,
    extraItem: List<String>,
    fmt: Map<String, Int>,
): @Composable ColumnScope.() -> Unit {
    val body: @Composable ColumnScope.() -> Unit = {
        FilterSectionHeader("Status")
        FilterOption("Active", !accuracy, { extra(false) })
        FilterOption("Archived", accuracy, { extra(true) })
        HorizontalDivider()
        FilterSectionHeader("Document type")
        // An empty selection means every type is shown
        FilterOption("All types", store.isEmpty(), { item(emptySet()) })
        extraItem.forEach { type ->
            val count = fmt[type]
            // Clicking toggles membership: with {"A","B"}, clicking B gives {"A"} and clicking C
            // gives {"A","B","C"}. A type with no entry in fmt shows its bare name, otherwise for
            // example "Invoice (3)". The checkbox has no handler of its own, so it only mirrors
            // the selection.
            DropdownMenuItem(
                text = { Text(if (count != null) "$type ($count)" else type) },
                onClick = { item(if (type in store) store - type else store + type) },
                leadingIcon = { Checkbox(checked = type in store, onCheckedChange = null) },
            )
        }
    }
    return body
}
