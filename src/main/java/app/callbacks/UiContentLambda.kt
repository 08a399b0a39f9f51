/*
 * Draws one of two Compose content blocks from a single Function3 object, chosen by kind: an
 * expected-pay page for a pay period, or the default-rooms section of the rooms page. The two
 * constructors fill five untyped slots, and invoke casts those slots back to concrete types for
 * the chosen kind, so the caller must put each value in the slot that kind reads. Child card
 * contents and room actions are built as further lambda objects that receive the same captured
 * values.
 */
package app.callbacks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.crew.PanelContentLambda
import app.timeclock.PayCardContentLambda
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import room.timeclock.TimeClockSettingsEntity
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.runtime.remember
import app.backup2.RoomScreens
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.roomlist.RoomActionLambda
import app.rooms.RoomsController
import kotlinx.coroutines.CoroutineScope
import room.rooms.RoomDao

// One shared content block per kind; the captured values are read according to the kind.
@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
class UiContentLambda : Function3<Any?, Any?, Any?, Unit> {
    /**
     * Selects which content invoke draws: 1, the pay period's content (PayPeriodContent); 11, the
     * rooms page's default-rooms buttons (the other kinds stand in UiContentLambda.2.kt, out of the
     * build).
     */
    val kind: Int
    /**
     * Untyped slots whose meaning depends on kind; both constructors put their state argument in
     * captured2, so for kind 11 the RoomsController must be passed as state.
     */
    val captured1: Any?
    val captured2: Any?
    val captured3: Any?
    val captured4: Any?
    val captured5: Any?

    /**
     * kind comes last and state fourth.
     */
    constructor(kind: Int, state: State<*>?, c1: Any?, c2: Any?, c3: Any?, c4: Any?) {
        // Arguments shift by one slot here: c1 goes to captured1, state to captured2, and c2, c3,
        // c4 to captured3 through captured5.
        this.kind = kind
        this.captured1 = c1
        this.captured2 = state
        this.captured3 = c2
        this.captured4 = c3
        this.captured5 = c4
    }

    /**
     * c1, c2 and c3 fill captured1, captured3 and captured4 and c5 fills captured5, so both
     * constructors give the same slot layout with state in captured2.
     */
    constructor(c1: Any?, c2: Any?, c3: Any?, state: Any?, c5: Any?, kind: Int) {
        this.kind = kind
        this.captured1 = c1
        this.captured3 = c2
        this.captured4 = c3
        this.captured2 = state
        this.captured5 = c5
    }

    @Composable
    private fun SyncActionsListItem() {
        // Each slot is cast to the type this kind expects, so a value in the wrong slot fails here
        // with ClassCastException.
        val label = captured5 as String
        val controller = captured2 as RoomsController
        val roomDao = captured4 as RoomDao
        val rooms = captured3 as ArrayList<*>
        val scope = captured1 as CoroutineScope
        // The two actions differ only in their last argument, 0 or 1; each is remembered keyed on
        // all five captured values, so a new action object is made only when one of them changes
        // between recompositions.
        RoomScreens.defaultRoomsSection(
            remember(scope, rooms, roomDao, controller, label) {
                RoomActionLambda(scope, rooms, roomDao, controller, label, 0)
            },
            remember(scope, rooms, roomDao, controller, label) {
                RoomActionLambda(scope, rooms, roomDao, controller, label, 1)
            },
            currentComposer, 0,
        )
    }

    /**
     * The compiled form of an item's content: p1 is the item scope (not read), p2 the composer.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Unit = Y.d6_2.invokeOn(p2 as Composer) {
        // There is no else branch, so any kind other than 1 or 11 emits nothing.
        when (kind) {
            1 -> {
                // Kind 1 treats p1 as the padding given by the enclosing layout, and takes
                // settings from the state slot.
                val padding = p1 as PaddingValues
                val period = captured1 as Pair<LocalDate, LocalDate>
                val settings = captured2 as State<TimeClockSettingsEntity?>
                val primaryState = captured3 as MutableState<*>
                val secondaryState = captured4 as MutableState<*>
                val extraState = captured5 as MutableState<*>
                // The outer padding applies before verticalScroll so those insets stay fixed,
                // while the 24 dp padding after it scrolls with the content.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(padding)
                        .verticalScroll(rememberScrollState())
                        .padding(24.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    Text(
                        "Expected Pay",
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.headlineMedium,
                    )
                    val formatter = DateTimeFormatter.ofPattern("MMM d, yyyy")
                    val start = period.first
                    val end = period.second
                    Card(
                        modifier = Modifier.fillMaxWidth(),
                        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant),
                        content = CardContentLambda(start, formatter, end, settings, 3),
                    )
                    // The same primaryState and secondaryState objects go to this card and the
                    // next, so both cards work on one shared pair of state objects.
                    Card(
                        modifier = Modifier.fillMaxWidth(),
                        content = PanelContentLambda(primaryState, secondaryState, 3),
                    )
                    Card(
                        modifier = Modifier.fillMaxWidth(),
                        content = PayCardContentLambda(0, primaryState, extraState, settings, secondaryState),
                    )
                    // Reading settings.value during composition makes this block recompose when
                    // settings change. The note shows while settings are null or rounding is
                    // enabled; with null settings the interval falls back to 15, giving "15-minute
                    // intervals", and with roundingEnabled 0 the note is hidden.
                    val current = settings.value
                    if (current == null || current.roundingEnabled != 0) {
                        Text(
                            "Note: Times are rounded to ${settings.value?.roundingMinutes ?: 15}" +
                                    "-minute intervals for pay calculation. Actual clock times are preserved.",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                }
            }
            // The rooms section reads everything from the captured slots and ignores p1.
            11 -> SyncActionsListItem()
        }
    }
}
