/*
 * Packs many zero-argument callbacks into one class: the integer flags chosen at construction
 * picks a branch of invoke, and the untyped slots previous and current are cast to whatever that
 * branch needs. A flag paired with arguments of the wrong types is not caught when the object is
 * built; the cast throws ClassCastException only when the callback runs. Most branches perform a
 * side effect and return Unit. Flags 1 to 4 answer a Boolean question about TourController maps,
 * and a few branches build and return a value such as an item provider, styled text, a file or an
 * offset. Flag 0 hands its work to LaunchSuspendLambda in a new coroutine.
 */
package app.callbacks

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.textclassifier.TextClassification
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavController
import app.datastore.ContextDataStoreDelegate
import app.help.HelpNavigation
import app.kiosk.analytics.Breadcrumbs
import app.layout.CoordinateMapper
import app.layout.Coordinates
import app.lazygrid.GridIntervalContent
import app.lazygrid.GridItemProvider
import app.lazygrid.GridState
import app.lazylayout.ItemSaveableStateHolder
import app.lazylayout.NearestKeyIndexMap
import app.lazylayout.NearestRangeState
import app.lazylist.ListIntervalContent
import app.lazylist.ListItemProvider
import app.lazylist.ListState
import app.links.UriOpener
import app.menu.MenuItem
import app.menu.MenuState
import app.relocation.ViewportRequester
import app.screens.ConfirmDialogState
import app.screens.HomeNavOptions
import app.screens.ListAction
import app.screens.ListEntry
import app.system.SystemIntents
import app.textclassifier.TextActions
import app.textlinks.AnnotatorScope
import app.textlinks.TextLinkHolder
import app.ui.unit.OffsetValue
import app.util.PackedFloatUtils
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import room.email.EmailOutboxEntity
import room.pricing.PricingItemEntity
import room.stores.StoreChainEntity
import room.stores.StoreLocationEntity
import room.timeclock.TimeClockEntryEntity

/** Zero-argument callback; [flags] selects the action that runs on [previous] and [current]. */
class ActionLambda(
    val flags: Int,
    val previous: Any?,
    val current: Any?,
) : () -> Any? {

    /**
     * Shortcut for flag 24, the link-opening branch: range becomes previous and uriOpener becomes
     * current.
     */
    constructor(
        linkHolder: TextLinkHolder?,
        range: AnnotatedString.Range<*>,
        uriOpener: UriOpener,
    ) : this(24, range, uriOpener)

    /**
     * The return type depends on the flag: Unit for side effects, Boolean for flags 1 to 4, and a
     * built object for flags 15, 16, 17, 23, 25 and 27.
     */
    override fun invoke(): Any? =
        when (flags) {
            // Launches the bring-into-view request in a new coroutine and returns Unit at once, so
            // the caller does not wait for the request to complete.
            0 -> {
                val scope = previous as CoroutineScope
                val requester = current as ViewportRequester
                scope.launch(block = LaunchSuspendLambda(requester, 0))
                Unit
            }

            // Flags 1 to 4 only test whether a key is registered; flag 1 takes the key directly,
            // the others read it from a step object.
            1 -> {
                val controller = previous as TourController
                val key = current as String
                controller.pendingSteps.containsKey(key)
            }

            2 -> {
                val controller = previous as TourController
                val key = (current as FieldStep).key
                controller.valueHandlers.containsKey(key)
            }

            3 -> {
                val controller = previous as TourController
                val key = (current as ClickStep).key
                controller.clickHandlers.containsKey(key)
            }

            4 -> {
                val controller = previous as TourController
                val key = (current as OpenStep).key
                // OpenStep keys are looked up in clickHandlers, the same map flag 3 uses for
                // ClickStep, so an open step counts as present once a click handler holds its key.
                controller.clickHandlers.containsKey(key)
            }

            5 -> {
                // The Boolean state is cleared before navigating, so it is already false even if
                // navigate throws.
                val navController = previous as NavController
                (current as MutableState<Boolean>).value = false
                navController.navigate("settings/update-options", NavigateOptions(4))
                Unit
            }

            6 -> {
                // The Boolean is cleared before onConfirm runs, so it stays false even if
                // onConfirm throws.
                val dialogState = previous as ConfirmDialogState
                (current as MutableState<Boolean>).value = false
                dialogState.onConfirm()
                Unit
            }

            7 -> {
                val controller = previous as TourController
                val navController = current as NavController
                // Picks one destination. An active tour other than DefaultTour goes to guide;
                // otherwise a pending help topic goes to the help route; otherwise home. Example:
                // a null id, or one equal to DefaultTour.id, with no help topic yields home.
                val tourId = controller.activeTourId
                if (tourId != null && tourId != DefaultTour.id) {
                    navController.navigate("guide", NavigateOptions(9))
                } else if (HelpNavigation.hasTopic()) {
                    navController.navigate("help?topic={topic}", NavigateOptions(10))
                } else {
                    navController.navigate("home", HomeNavOptions(navController, 1))
                }
                Unit
            }

            8 -> {
                (previous as SnapshotStateList<Any?>).add((current as EmailOutboxEntity).id)
                Unit
            }

            9 -> {
                val ids = previous as SnapshotStateList<Any?>
                val entities = current as ArrayList<EmailOutboxEntity>
                // All ids are added in one addAll call, in the entities' order; an empty list adds
                // nothing.
                ids.addAll(entities.map { entity -> entity.id })
                Unit
            }

            10 -> {
                (previous as (Any?) -> Any?).invoke((current as ListEntry).value)
                Unit
            }

            11 -> {
                (previous as (Any?) -> Any?).invoke(current as ListAction)
                Unit
            }

            12 -> {
                val entity = previous as PricingItemEntity?
                val onSelect = current as (Any?) -> Any?
                if (entity != null) {
                    onSelect(entity.id)
                }
                Unit
            }

            13 -> {
                (previous as (Any?) -> Any?).invoke((current as StoreLocationEntity).phone)
                Unit
            }

            14 -> {
                val chain = previous as StoreChainEntity
                val context = current as Context
                // Websites stored without a scheme are opened over https.
                val url =
                    if (chain.website.startsWith("http", false)) chain.website else "https://" + chain.website
                context.startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
                Unit
            }

            15 -> {
                val contentState = previous as State<*>
                val state = current as ListState
                // The content State is read at invoke time, so each call builds a provider from
                // the current content, with its key map limited to the nearest range taken from
                // the scroll position.
                val content = contentState.value as ListIntervalContent
                val keyIndexMap =
                    NearestKeyIndexMap(state.scrollPosition.nearestRangeState.value as IntRange, content)
                ListItemProvider(state, content, keyIndexMap)
            }

            16 -> {
                val registry = previous as SaveableStateRegistry
                val holder = current as SaveableStateHolder
                // The per-item holder starts with an empty map of previously saved values.
                ItemSaveableStateHolder(registry, emptyMap(), holder)
            }

            17 -> {
                val contentState = previous as State<*>
                val state = current as GridState
                val content = contentState.value as GridIntervalContent
                // Same construction as flag 15, but for a grid; here the range state is first cast
                // to NearestRangeState before its value is read.
                val keyIndexMap = NearestKeyIndexMap(
                    (state.scrollPosition.nearestRangeState as NearestRangeState).value as IntRange,
                    content,
                )
                GridItemProvider(state, content, keyIndexMap)
            }

            18 -> {
                val entry = previous as TimeClockEntryEntity
                val onSwitchJob = current as () -> Any?
                Breadcrumbs.log("user_action", "Switch job initiated: entryId=" + entry.id)
                onSwitchJob()
                Unit
            }

            19 -> {
                val entry = previous as TimeClockEntryEntity
                val onClockOut = current as (Any?) -> Any?
                Breadcrumbs.log("user_action", "Clock out initiated: entryId=" + entry.id)
                onClockOut(entry.id)
                Unit
            }

            20 -> {
                val first = previous as () -> Any?
                val second = current as () -> Any?
                first()
                second()
                Unit
            }

            21 -> {
                val onDone = previous as () -> Any?
                val context = current as Context
                // A missing target activity must not keep onDone from running.
                runCatching {
                    // runCatching discards every exception from building or starting the intent,
                    // not only a missing activity, and its result is not inspected.
                    context.startActivity(SystemIntents.launchIntent(context))
                }
                onDone()
                Unit
            }

            22 -> {
                val value = previous as TextFieldValue
                val lastValue = current as MutableState<TextFieldValue>
                // Writes to lastValue only when the selection or the composition differs; if both
                // match, lastValue keeps its old value even when the text has changed.
                if (value.selection != lastValue.value.selection ||
                    value.composition != lastValue.value.composition
                ) {
                    lastValue.value = value
                }
                Unit
            }

            23 -> {
                val linkHolder = previous as TextLinkHolder?
                var text = current as AnnotatedString
                // With no holder, current is returned as given. With a holder, its stored text is
                // passed through every annotator in list order on one shared AnnotatorScope, the
                // result is written back to linkHolder.text, and a null result falls back to
                // current.
                if (linkHolder != null) {
                    val annotators = linkHolder.annotators
                    val styledText =
                        if (annotators.isEmpty()) {
                            linkHolder.text
                        } else {
                            val scope = AnnotatorScope(linkHolder.text)
                            for (index in 0 until annotators.size) {
                                annotators[index].invoke(scope)
                            }
                            scope.styledText
                        }
                    linkHolder.text = styledText
                    if (styledText != null) {
                        text = styledText
                    }
                }
                text
            }

            24 -> {
                val range = previous as AnnotatedString.Range<*>
                val uriOpener = current as UriOpener
                val link = range.item as LinkAnnotation
                // Only URL annotations open anything; any other LinkAnnotation falls through and
                // returns Unit.
                if (link is LinkAnnotation.Url) {
                    try {
                        val url = link.url
                        try {
                            uriOpener.context.startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
                        } catch (e: ActivityNotFoundException) {
                            // Rewrapping as IllegalArgumentException hands the failure to the
                            // outer catch, which also absorbs any IllegalArgumentException from
                            // parsing the URL or starting the activity.
                            throw IllegalArgumentException("Can't open $url.", e)
                        }
                    } catch (e: IllegalArgumentException) {
                        // Links that no installed app can open are ignored.
                    }
                }
                Unit
            }

            25 -> {
                val context = previous as Context
                val delegate = current as ContextDataStoreDelegate
                // Builds datastore/<name>.preferences_pb under the application's files directory.
                // Example: a delegate named settings resolves to
                // filesDir/datastore/settings.preferences_pb. Using applicationContext gives the
                // same path from any Context.
                val fileName = delegate.name + ".preferences_pb"
                File(context.applicationContext.filesDir, "datastore/$fileName")
            }

            26 -> {
                (previous as Ref.ObjectRef<Any?>).element = (current as () -> Any?).invoke()
                Unit
            }

            27 -> {
                val mapper = previous as CoordinateMapper
                // The coordinates come from the function at invoke time rather than being stored.
                // They are mapped to a position and passed through PackedFloatUtils.round before
                // being wrapped as an OffsetValue.
                val coordinates = (current as () -> Any?).invoke() as Coordinates
                OffsetValue(PackedFloatUtils.round(mapper.positionOf(coordinates)))
            }

            28 -> {
                val menuState = previous as MenuState
                val item = current as MenuItem
                menuState.onItemClick(item)
                Unit
            }

            else -> {
                // Every flag without its own branch, including negative ones, ends here, so a
                // wrong flag fails with a cast error at this line.
                TextActions.launch(previous as Context, current as TextClassification)
                Unit
            }
        }
}
