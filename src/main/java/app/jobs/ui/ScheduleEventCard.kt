/*
 * Draws the inside of one scheduled-event card as a padded row. A column holds the event title and
 * its start time; after it comes a label with the event's type name in the colour given to the
 * constructor. When nothing changed and the composer may skip, the whole body is skipped.
 * Otherwise each layout node is started by creating or reusing it, configured, filled with
 * children and closed in reverse order. Text styles come from LocalAppTypography and the time
 * colour from LocalAppColors, both read through composer.consume on every pass.
 */
package app.jobs.ui

import app.repository.CommonUtils
import app.ui3.AppColors
import app.ui3.AppText
import app.ui3.AppTypography
import app.ui3.LocalAppColors
import app.ui3.LocalAppTypography
import checks.Preconditions
import layout.Arrangement
import layout.CardScope
import layout.ColumnLayout
import layout.ColumnLayout2
import layout.PaddingModifiers
import layout.WeightModifier
import node.ComposeNodeSetters
import room.schedule.ScheduleEventType
import room.schedule.ScheduledEventEntity
import state.Composer
import state.ComposerImpl
import state.StateFactory
import ui.Alignment
import ui.Modifier
import ui.ModifierFactory
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * event supplies title, allDay, startDateTime and eventType. typeColor is used only for the type
 * label.
 */
class ScheduleEventCard(
    val event: ScheduledEventEntity,
    val typeColor: Long
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(receiver: Any?, composerArg: Any?, changed: Any?): Any? {
        val cardScope = receiver as CardScope
        val composer = composerArg as Composer
        // changed arrives boxed, so it is unboxed through Number before the skip test.
        val flags = (changed as Number).toInt()
        // Nothing changed and the composer may skip: reuse the previous content
        if ((flags and 0x11) == 16 && (composer as ComposerImpl).skipping) {
            composer.skipToGroupEnd()
        } else {
            // The padding of 12 applies to the row. The row arranges its children from the start
            // and centres them vertically.
            val paddingSize = 12f
            val padded = PaddingModifiers.padding(Modifier.Companion, paddingSize)
            val centerVertically = Alignment.CenterVertically
            val rowPlaced = ColumnLayout.measurePolicy(
                Arrangement.Start,
                centerVertically,
                composer,
                48
            )
            // The key hash and composition-local scope are read before the row node is started,
            // then written into it by the setters below.
            val compositeHash = (composer as ComposerImpl).compoundKeyHash.hashCode()
            val localScope = composer.currentCompositionLocalScope()
            val resolvedModifier =
                ModifierFactory.materialize(composer, padded)
            val composeNodeFactory = ComposeNodeSetters.nodeFactory
            // Emit the row node and apply its properties
            composer.startReusableNode()
            // inserting decides whether a node exists at this spot yet. If not, one is created
            // from the factory; otherwise the existing node is reused and its properties are set
            // again.
            if (composer.inserting) {
                composer.createNode(composeNodeFactory)
            } else {
                composer.useNode()
            }
            StateFactory.set(ComposeNodeSetters.setMeasurePolicy, composer, rowPlaced)
            StateFactory.set(ComposeNodeSetters.setCompositionLocalMap, composer, localScope)
            StateFactory.updateInt(
                composer,
                compositeHash,
                ComposeNodeSetters.setCompositeKeyHash
            )
            StateFactory.setAlignment(composer, ComposeNodeSetters.initCallback)
            StateFactory.set(
                ComposeNodeSetters.setModifier,
                composer,
                resolvedModifier
            )
            if (!(1.0f > 0.0)) {
                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
            }
            // The inner column's modifier is a weight of 1. It is the row's only weighted child;
            // the type label after it has no weight.
            val weight = WeightModifier(1.0f, true)
            val innerColumn = ColumnLayout2.measurePolicy(
                Arrangement.Top,
                Alignment.Start,
                composer,
                0
            )
            val compositeHash2 = composer.compoundKeyHash.hashCode()
            val localScope2 = composer.currentCompositionLocalScope()
            val resolvedModifier2 =
                ModifierFactory.materialize(composer, weight)
            // The column node follows the same create-or-use and setter sequence as the row. It
            // must be started before the title and time texts so they become its children.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(composeNodeFactory)
            } else {
                composer.useNode()
            }
            StateFactory.set(ComposeNodeSetters.setMeasurePolicy, composer, innerColumn)
            StateFactory.set(ComposeNodeSetters.setCompositionLocalMap, composer, localScope2)
            CommonUtils.updateCompositeHash(
                compositeHash2,
                composer,
                ComposeNodeSetters.setCompositeKeyHash,
                composer,
                ComposeNodeSetters.initCallback
            )
            StateFactory.set(
                ComposeNodeSetters.setModifier,
                composer,
                resolvedModifier2
            )
            // The title is shown as stored, in titleMedium.
            val title = event.title
            val typographyKey = LocalAppTypography
            AppText.Text(
                title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                (composer.consume(typographyKey) as AppTypography).titleMedium,
                composer, 0, 0, 131070
            )
            val timeLabel: String
            // All-day events show "All day" and never parse startDateTime. Otherwise startDateTime
            // must be an ISO-8601 instant for Instant.parse. It is shown in the system default
            // zone with the pattern "MMM d, h:mm a": short month, day, and 12-hour time with an
            // AM/PM marker.
            if (event.allDay) {
                timeLabel = "All day"
            } else {
                // Any exception from parsing or formatting leaves the label empty, so a bad stored
                // timestamp yields a blank time line instead of an error in composition.
                timeLabel = try {
                    val formatter = DateTimeFormatter.ofPattern("MMM d, h:mm a")
                    formatter.format(
                        Instant.parse(event.startDateTime).atZone(
                            ZoneId.systemDefault()
                        )
                    )
                } catch (_: Exception) {
                    ""
                }
            }

            val bodySmall = (composer.consume(typographyKey) as AppTypography).bodySmall
            // The time label uses bodySmall and the theme's onSurfaceVariant colour.
            AppText.Text(
                timeLabel, null,
                (composer.consume(LocalAppColors) as AppColors).onSurfaceVariant,
                0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                bodySmall, composer, 0, 0, 131066
            )
            // Closes the inner column, so the type label that follows is placed in the row beside
            // the column instead of under the time.
            composer.end(true)
            // ScheduleEventType.Companion.fromString maps the stored eventType to a type whose
            // displayName is shown in typeColor with labelSmall.
            val typeLabel = ScheduleEventType.Companion.fromString(event.eventType).displayName
            val labelSmall = (composer.consume(typographyKey) as AppTypography).labelSmall
            AppText.Text(
                typeLabel, null, typeColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                labelSmall, composer, 0, 0, 131066
            )
            // Closes the row node opened at the top. It pairs with the first startReusableNode,
            // just as the end above pairs with the column's.
            composer.end(true)
        }
        return Unit
    }
}
