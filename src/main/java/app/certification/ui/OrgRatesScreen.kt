/*
 * Composes the organisation rates screen. It opens the database, builds a sync engine, watches the
 * current rates row for orgId as Compose state, and seeds seven saveable text states from that
 * row. OrgRatesContent builds the LazyColumn's items from those states, the rates, the mileage
 * unit, the scope and the database. Because every rememberSaveable is keyed on ratesState.value,
 * each new row from the DAO replaces any edited text with freshly seeded values.
 */
package app.certification.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.sync.SyncEngine
import forms.StateInitializer
import room.AppDatabase

/**
 * Suppresses the warnings from casting each rememberSaveable result to MutableState<String>.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun OrgRatesScreen(
    orgId: String,
    onBack: () -> Unit
) {
    val context = LocalContext.current
    // remember keeps one database handle and one SyncEngine across recompositions instead of
    // creating new ones each time.
    val database = remember { AppDatabase.get(context) }
    val ratesSource = remember { SyncEngine(database) }
    // This scope is tied to the composable, so coroutines launched in it are cancelled when the
    // screen leaves composition.
    val localScope = rememberCoroutineScope()
    // The value is null until the DAO flow first emits, so every reader of ratesState.value must
    // handle a missing row.
    val ratesState = database.orgRatesDao().watchCurrent(orgId).collectAsState(initial = null)

    // Editable field states, re-seeded whenever the stored rates change
    val billableRateCentsStateHolder =
        rememberSaveable(ratesState.value, init = StateInitializer(ratesState, 21)) as MutableState<String>
    val billableRateCentsText =
        rememberSaveable(ratesState.value, init = StateInitializer(ratesState, 22)) as MutableState<String>
    val clientRateCentsText =
        rememberSaveable(ratesState.value, init = StateInitializer(ratesState, 23)) as MutableState<String>
    val primaryRateCentsText =
        rememberSaveable(ratesState.value, init = StateInitializer(ratesState, 24)) as MutableState<String>
    val localBooleanState =
        rememberSaveable(ratesState.value, init = StateInitializer(ratesState, 25)) as MutableState<String>
    val dateState =
        rememberSaveable(ratesState.value, init = StateInitializer(ratesState, 26)) as MutableState<String>
    val instantState =
        rememberSaveable(ratesState.value, init = StateInitializer(ratesState, 27)) as MutableState<String>

    // Falls back to miles when no rates are stored or no unit is set
    val mileageUnit = ratesState.value?.mileageUnit ?: "mi"

    // Applies only the top safe-drawing inset and then a uniform 16 dp, so the list fills the
    // screen below the top system insets.
    val modifier = Modifier
        .fillMaxSize()
        .windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Top))
        .padding(16.dp)

    // Items are spaced 12 dp apart. The states above are passed positionally to OrgRatesContent,
    // so their order must match its parameters.
    LazyColumn(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp),
        content = OrgRatesContent(
            onBack,
            ratesSource,
            billableRateCentsStateHolder,
            billableRateCentsText,
            clientRateCentsText,
            primaryRateCentsText,
            localBooleanState,
            dateState,
            instantState,
            ratesState,
            mileageUnit,
            orgId,
            localScope,
            database
        )
    )
}
