/*
 * Shows each back stack entry of a DialogNavigator as a Compose Dialog and reports finished
 * transitions back to the navigator. showDialogs collects the back stack, seeds a visible list
 * with the entries that are already STARTED, and passes that list to observeDestinations.
 * observeDestinations then adds an entry on ON_START and drops it on ON_STOP. While a dialog is
 * composed, its entry stays in dialogsToDispose, and when the dialog is disposed it completes that
 * entry's transition. A LaunchedEffect completes transitions for any entries the dialogs never
 * handled.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.DialogNavigator

/**
 * Shows one dialog per visible back stack entry of [controller]. Only entries that are at least STARTED are
 * visible (all of them in inspection mode); finished transitions are reported back to the navigator.
 */
@Composable
fun showDialogs(controller: DialogNavigator) {
    // A single holder is shared by all dialogs; createScreenViewModel keeps each entry's saved UI
    // state under that entry's own key.
    val saveableStateHolder = rememberSaveableStateHolder()
    val entries by controller.state.backStack.collectAsState()
    val inPreview = LocalInspectionMode.current
    // The list is rebuilt whenever the back stack list changes; between changes, the lifecycle
    // observers edit this same list in place.
    val destinations = remember(entries) {
        mutableStateListOf<NavBackStackEntry>().also { visible ->
            visible.addAll(entries.filter { inPreview || it.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) })
        }
    }
    observeDestinations(destinations, entries)

    val transitionsInProgress by controller.state.transitionsInProgress.collectAsState()
    // Holds the entries whose Dialog is currently composed; each entry is removed only when its
    // DisposableEffect is disposed.
    val dialogsToDispose = remember { mutableStateListOf<NavBackStackEntry>() }
    destinations.forEach { entry ->
        val dialogDestination = entry.destination as DialogNavigator.Destination
        // A dismiss request asks the navigator to pop this entry; the dialog itself leaves once
        // the entry is no longer visible.
        Dialog(onDismissRequest = { controller.dismiss(entry) }, properties = dialogDestination.dialogProperties) {
            DisposableEffect(entry) {
                dialogsToDispose.add(entry)
                // The transition is completed only on dispose, so the navigator finishes an entry
                // only after its dialog has left composition.
                onDispose {
                    controller.onTransitionComplete(entry)
                    dialogsToDispose.remove(entry)
                }
            }
            provideScreenDependencies(entry, saveableStateHolder) { dialogDestination.content(entry) }
        }
    }

    // This catches entries that are in transition but are neither on the back stack nor in a
    // composed dialog. For example, an entry popped before it ever reached STARTED has no dialog
    // to dispose and would otherwise never get onTransitionComplete.
    LaunchedEffect(transitionsInProgress, dialogsToDispose) {
        transitionsInProgress.forEach { entry ->
            if (!controller.state.backStack.value.contains(entry) && !dialogsToDispose.contains(entry)) {
                controller.onTransitionComplete(entry)
            }
        }
    }
}

/** Keeps [entries] in step with the lifecycle of every entry in [composableDestinations]. */
@Composable
fun observeDestinations(entries: MutableList<NavBackStackEntry>, composableDestinations: Collection<NavBackStackEntry>) {
    val inPreview = LocalInspectionMode.current
    // Each entry gets one observer, keyed on its lifecycle. The observer is removed on dispose, so
    // an entry that has left the back stack no longer edits the list.
    composableDestinations.forEach { entry ->
        DisposableEffect(entry.lifecycle) {
            val observer = LifecycleEventObserver { _, event ->
                if (inPreview && !entries.contains(entry)) {
                    entries.add(entry)
                }
                // The contains check keeps out duplicates when the entry was already seeded as
                // STARTED or when ON_START repeats.
                if (event == Lifecycle.Event.ON_START && !entries.contains(entry)) {
                    entries.add(entry)
                }
                // Stopping an entry hides its dialog; removing an entry that is not in the list
                // does nothing.
                if (event == Lifecycle.Event.ON_STOP) {
                    entries.remove(entry)
                }
            }
            // A newly added observer is sent the events up to the current state, so an entry that
            // is already started receives ON_START right away.
            entry.lifecycle.addObserver(observer)
            onDispose { entry.lifecycle.removeObserver(observer) }
        }
    }
}
