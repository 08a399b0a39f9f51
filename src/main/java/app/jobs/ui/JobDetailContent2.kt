/*
 * Renders a job's header card with one class that plays two roles, chosen by kind. With any kind
 * other than 0 it is a lazy-list item: it emits a tagged ElevatedCard whose content is a new
 * JobDetailContent2 holding the same fields with kind 0. With kind 0 it fills that card with a
 * padded column. The column holds the job name, then a delete and customer row for editors, then a
 * status row with a floating button and a surface, then notes and a work/talk time line. Every
 * click handler is kept in the composer and rebuilt only when the inputs it is keyed on change.
 */
package app.jobs.ui

import app.actions.ButtonAction
import app.actions.ContentLambda
import app.billing.JobRepository as BillingJobRepository
import app.certification.ui.JobStringResources
import app.certification.ui.SurfaceDeleteAction
import app.invoice.ui.InvoiceSwitchFunction
import app.kiosk.session.PermissionState
import app.persistent.ComposableLambdaFactory
import app.repository.CommonUtils
import app.ui3.AppSurface2
import app.ui3.AppText
import app.ui3.AppTypography
import app.ui3.GroupHelper
import app.ui3.LocalAppTypography
import app.ui3.MaterialComponents
import app.util.StringUtils
import kotlin.jvm.internal.H_2
import kotlinx.coroutines.CoroutineScope
import layout.Arrangement
import layout.BoxLayout
import layout.CardScope
import layout.ColumnLayout
import layout.ColumnLayout2
import layout.PaddingModifiers
import layout.SizeModifiers
import lazy.LazyItemScope
import node.ComposeNodeSetters
import room.jobs.JobEntity
import state.Composer
import state.ComposerEmpty
import state.ComposerImpl
import state.MutableState
import state.StateFactory
import ui.Alignment
import ui.Modifier
import ui.ModifierFactory

/**
 * Both roles need every field. The outer role copies each field unchanged into the inner instance,
 * so a new field must be added to the constructor and to the copy in the kind-else branch.
 */
class JobDetailContent2(
    val permissions: PermissionState,
    val workTicks: H_2,
    val talkTicks: H_2,
    val jobState: MutableState<Any?>,
    val onDelete: (Any?) -> Any?,
    val jobId: String,
    val onCustomerClick: (Any?) -> Any?,
    val expandedState: MutableState<Any?>,
    val navigator: BillingJobRepository,
    val scope: CoroutineScope,
    val jobKey: String,
    val notesState: MutableState<Any?>,
    val kind: Int
) : (Any?, Any?, Any?) -> Any? {

    /**
     * receiver is a CardScope for kind 0 and a LazyItemScope otherwise. changed carries the
     * composer's change flags boxed as a Number. Both branches return Unit.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changed: Any?): Any? {
        when (kind) {
            0 -> {
                val cardScope = receiver as CardScope
                val composer = composerArg as Composer
                val flags = (changed as Number).toInt()
                // Nothing changed and the composer may skip: reuse the previous content
                if ((flags and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The padding of 16 is applied before fillMaxWidth. spacing (8) serves both as
                    // the column's gap between children and as the width of the spacer between the
                    // delete and customer controls.
                    val paddingSize = 16f
                    val fillWidth = SizeModifiers.fillMaxWidth(PaddingModifiers.padding(Modifier.Companion, paddingSize))
                    val spacing = 8f

                    val layoutColumn = ColumnLayout2.measurePolicy(
                        Arrangement.spacedBy(spacing),
                        Alignment.Start,
                        composer,
                        6
                    )
                    // The key hash and the composition-local scope are read before the node is
                    // started, then written into it by the setters that follow.
                    val compositeHash = (composer as ComposerImpl).compoundKeyHash.hashCode()
                    val localScope = composer.currentCompositionLocalScope()
                    val resolvedModifier =
                        ModifierFactory.materialize(composer, fillWidth)
                    val composeNodeFactory = ComposeNodeSetters.nodeFactory
                    // Emit the layout node and apply its properties
                    composer.startReusableNode()
                    // inserting decides whether a node exists at this spot yet. If it does not,
                    // one is made from composeNodeFactory; otherwise the existing node is reused
                    // and only its properties are set again.
                    if (composer.inserting) {
                        composer.createNode(composeNodeFactory)
                    } else {
                        composer.useNode()
                    }
                    // These setters act on the node just started, so they must run after the
                    // create-or-use branch and before any child is emitted. Every node below
                    // repeats the same sequence and closes with a matching end(true).
                    StateFactory.set(ComposeNodeSetters.setMeasurePolicy, composer, layoutColumn)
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
                    // The title falls back to the dash when jobState holds null or the job's
                    // jobName is null, so the text call always has a non-null string.
                    val jobEntity = jobState.value as JobEntity?
                    val resolvedJobName = jobEntity?.jobName
                    val jobNameText = resolvedJobName ?: "—"
                    val typographyKey = LocalAppTypography
                    AppText.Text(
                        jobNameText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        (composer.consume(typographyKey) as AppTypography).bodyLarge,
                        composer, 0, 0, 131070
                    )
                    // This group surrounds the optional edit row and is closed by the end(false)
                    // after the if, whether or not the row was emitted.
                    composer.startReplaceableGroup(303965079)
                    val jobEntity2 = jobState.value as JobEntity?
                    val emptyMarker = ComposerEmpty.EMPTY

                    // The delete and customer row appears only when a job is loaded and
                    // permissions.canEdit is true. In every other case the group stays empty.
                    if (jobEntity2 != null && permissions.canEdit) {
                        val fillHeight = SizeModifiers.fillMaxWidthFraction(Modifier.Companion, 1.0f)
                        val layoutRow = ColumnLayout.measurePolicy(
                            Arrangement.End,
                            Alignment.Top,
                            composer,
                            6
                        )
                        val compositeHash2 = composer.compoundKeyHash.hashCode()
                        val localScope2 = composer.currentCompositionLocalScope()
                        val resolvedModifier2 =
                            ModifierFactory.materialize(composer, fillHeight)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(composeNodeFactory)
                        } else {
                            composer.useNode()
                        }
                        StateFactory.set(
                            ComposeNodeSetters.setMeasurePolicy,
                            composer,
                            layoutRow
                        )
                        StateFactory.set(
                            ComposeNodeSetters.setCompositionLocalMap,
                            composer,
                            localScope2
                        )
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
                        composer.startReplaceableGroup(-823697971)
                        // Using or instead of || makes both changed checks run on every pass, so
                        // the composer sees the same sequence of calls whichever input differs.
                        val deleteChanged = composer.changed(onDelete)
                        val idChanged = composer.changed(jobId)
                        val rememberedValue = composer.rememberedValue()
                        // A new ButtonAction capturing onDelete and jobId is built and stored when
                        // either input changed or nothing is remembered yet. Otherwise the stored
                        // action is reused, so IconButton gets the same handler instance across
                        // passes.
                        val deleteAction =
                            (if (deleteChanged or idChanged || rememberedValue == emptyMarker) {
                                ButtonAction(9, onDelete, jobId)
                                    .also { composer.updateRememberedValue(it) }
                            } else {
                                rememberedValue
                            }) as Function0<*>

                        // Closes the group around the remembered delete action before the button
                        // itself is emitted, so the button's slots sit outside that group.
                        composer.end(false)
                        MaterialComponents.IconButton(
                            deleteAction,
                            null,
                            false,
                            null,
                            null,
                            null,
                            null,
                            null,
                            ContentScope.deleteIcon,
                            composer,
                            805306368,
                            510
                        )
                        // The spacer uses the same 8 as the column's spacing, here as a width
                        // inside the row.
                        PaddingModifiers.spacer(
                            composer,
                            SizeModifiers.width(Modifier.Companion, spacing)
                        )
                        // jobState is read again here. hasCustomer is true only when the current
                        // job has a non-null customerId.
                        val jobEntity3 = jobState.value as JobEntity?
                        val customerId = jobEntity3?.customerId
                        val hasCustomer = customerId != null
                        val fillHeight2 = SizeModifiers.fillMaxWidthFraction(Modifier.Companion, 1.0f)
                        composer.startReplaceableGroup(-823687463)
                        // The customer action is rebuilt when customerId or onCustomerClick
                        // changed or nothing is remembered. A different customer therefore never
                        // keeps a handler bound to the old id. With no customer it is built with a
                        // null id.
                        val customerIdChanged = composer.changed(customerId)
                        val customerClickChanged = composer.changed(onCustomerClick)
                        val rememberedValue2 = composer.rememberedValue()
                        val customerAction =
                            (if (customerIdChanged or customerClickChanged || rememberedValue2 == emptyMarker) {
                                ButtonAction(customerId, onCustomerClick).also { composer.updateRememberedValue(it) }
                            } else {
                                rememberedValue2
                            }) as Function0<*>

                        composer.end(false)
                        // The Switch receives the remembered customer action, the full-fraction
                        // modifier and hasCustomer, with customerButtonContent as its content.
                        MaterialComponents.Switch(
                            customerAction,
                            fillHeight2,
                            hasCustomer,
                            null,
                            null,
                            null,
                            null,
                            ContentScope.customerButtonContent,
                            composer,
                            805306416,
                            504
                        )
                        // This end sits inside the if, so it pairs only with a row node that was
                        // actually started.
                        composer.end(true)
                    }
                    // Closes the edit-row group on both paths, keeping the group balanced whether
                    // the row appeared or not.
                    composer.end(false)
                    val fillHeight3 = SizeModifiers.fillMaxWidthFraction(Modifier.Companion, 1.0f)
                    // The status row carries the "guide.job.status" tag and uses SpaceBetween with
                    // vertical centring. Its two children are the "Status" label and the box of
                    // controls.
                    val statusModifier =
                        JobStringResources.testTag(fillHeight3, "guide.job.status")
                    val layoutStatusRow = ColumnLayout.measurePolicy(
                        Arrangement.SpaceBetween,
                        Alignment.CenterVertically,
                        composer,
                        54
                    )
                    val compositeHash3 = composer.compoundKeyHash.hashCode()
                    val localScope3 = composer.currentCompositionLocalScope()
                    val resolvedModifier3 =
                        ModifierFactory.materialize(composer, statusModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(composeNodeFactory)
                    } else {
                        composer.useNode()
                    }
                    StateFactory.set(
                        ComposeNodeSetters.setMeasurePolicy,
                        composer,
                        layoutStatusRow
                    )
                    StateFactory.set(
                        ComposeNodeSetters.setCompositionLocalMap,
                        composer,
                        localScope3
                    )
                    CommonUtils.updateCompositeHash(
                        compositeHash3,
                        composer,
                        ComposeNodeSetters.setCompositeKeyHash,
                        composer,
                        ComposeNodeSetters.initCallback
                    )
                    StateFactory.set(
                        ComposeNodeSetters.setModifier,
                        composer,
                        resolvedModifier3
                    )
                    AppText.Text(
                        "Status", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        (composer.consume(typographyKey) as AppTypography).labelMedium,
                        composer, 6, 0, 131070
                    )
                    // The box is placed at TopStart and holds both the floating button and the
                    // surface, emitted in that order.
                    val boxAlignCenter =
                        BoxLayout.measurePolicy(Alignment.TopStart, false)
                    val compositeHash4 = composer.compoundKeyHash.hashCode()
                    val localScope4 = composer.currentCompositionLocalScope()
                    val resolvedModifier4 =
                        ModifierFactory.materialize(composer, Modifier.Companion)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(composeNodeFactory)
                    } else {
                        composer.useNode()
                    }
                    StateFactory.set(
                        ComposeNodeSetters.setMeasurePolicy,
                        composer,
                        boxAlignCenter
                    )
                    StateFactory.set(
                        ComposeNodeSetters.setCompositionLocalMap,
                        composer,
                        localScope4
                    )
                    CommonUtils.updateCompositeHash(
                        compositeHash4,
                        composer,
                        ComposeNodeSetters.setCompositeKeyHash,
                        composer,
                        ComposeNodeSetters.initCallback
                    )
                    StateFactory.set(
                        ComposeNodeSetters.setModifier,
                        composer,
                        resolvedModifier4
                    )
                    composer.startReplaceableGroup(-1990355912)
                    // The floating button's handler is keyed only on jobState. It is rebuilt when
                    // composer.changed reports jobState changed or nothing is remembered. The
                    // expandedState it holds comes from the pass that built it.
                    val stateChanged = composer.changed(jobState)
                    val rememberedValue3 = composer.rememberedValue()
                    val toggleAction =
                        (if (stateChanged || rememberedValue3 == emptyMarker) {
                            DeleteActionLambda(jobState, expandedState, 0)
                                .also { composer.updateRememberedValue(it) }
                        } else {
                            rememberedValue3
                        }) as Function0<*>

                    composer.end(false)
                    // The button's content is a composable lambda made from SurfaceDeleteAction
                    // holding jobState.
                    MaterialComponents.FloatingActionButton(
                        toggleAction,
                        null,
                        false,
                        null,
                        null,
                        null,
                        ComposableLambdaFactory.composableLambda(
                            -425077983,
                            SurfaceDeleteAction(jobState, 19),
                            composer
                        ),
                        composer,
                        805306368,
                        510
                    )
                    // expandedState must always hold a non-null Boolean, since it is cast directly
                    // here.
                    val isExpanded = expandedState.value as Boolean
                    composer.startReplaceableGroup(-1990329326)
                    // This handler checks no inputs. It is built once, when nothing is remembered,
                    // and reused on every later pass, bound to the expandedState it was first
                    // given.
                    val rememberedValue4 = composer.rememberedValue()
                    val expandAction =
                        (if (rememberedValue4 == emptyMarker) {
                            ForeignKeyRef(expandedState, 7)
                                .also { composer.updateRememberedValue(it) }
                        } else {
                            rememberedValue4
                        }) as Function0<*>

                    composer.end(false)
                    // The surface's content is built from ContentLambda with navigator,
                    // expandedState, notesState, jobKey, jobId and scope.
                    val contentLambda = ComposableLambdaFactory.composableLambda(
                        -1401616503,
                        ContentLambda(
                            navigator,
                            expandedState,
                            notesState,
                            jobKey,
                            jobId,
                            scope
                        ),
                        composer
                    )
                    AppSurface2.Surface(
                        isExpanded,
                        expandAction,
                        null,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        0.0f,
                        0.0f,
                        contentLambda,
                        composer,
                        48
                    )
                    // These three ends close, in order, the box, the status row and the outer
                    // column. The divider, notes and time text below are therefore emitted after
                    // the column node rather than inside it.
                    composer.end(true)
                    composer.end(true)
                    composer.end(true)
                    composer.startReplaceableGroup(-489829909)
                    val jobEntity4 = jobState.value as JobEntity?
                    val notes = jobEntity4?.notes
                    // The divider and notes show only when the job and its notes are non-null and
                    // StringUtils.isBlank reports false. Notes of only spaces, null notes or a
                    // null job show nothing.
                    if (notes != null && !StringUtils.isBlank(notes)) {
                        MaterialComponents.Divider(
                            null,
                            0.0f,
                            0L,
                            composer,
                            0,
                            7
                        )
                        // jobState is read again and both values are force-unwrapped. This relies
                        // on the check just above having seen non-null notes.
                        val jobEntity5 = jobState.value as JobEntity?
                        val notes2 = jobEntity5!!.notes!!
                        AppText.Text(
                            notes2, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, composer, 0, 0, 262142
                        )
                    }
                    // GroupHelper.swapGroup is called with the next group key where the notes
                    // group would otherwise end. Its return value is compared with the empty
                    // marker as the remembered value.
                    val rememberedValue5 = GroupHelper.swapGroup(composer, false, -489824172)
                    val callback =
                        (if (rememberedValue5 == emptyMarker) {
                            // InvoiceSwitchFunction(18) is created once and then kept, since no
                            // input is checked for change.
                            InvoiceSwitchFunction(18).also { composer.updateRememberedValue(it) }
                        } else {
                            rememberedValue5
                        }) as (Any?) -> Any?

                    composer.end(false)
                    // The time line shows only when permissions.isAllowed accepts the remembered
                    // callback. Four parts are joined: formatted values A and B give "Time — Work:
                    // A • Talk: B".
                    if (permissions.isAllowed(callback)) {
                        val text = CommonUtils.concatFourStrings(
                            "Time — Work: ",
                            formatDuration(workTicks.e),
                            " • Talk: ",
                            formatDuration(talkTicks.e)
                        )
                        AppText.Text(
                            text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, composer, 0, 0, 262142
                        )
                    }
                }
                return Unit
            }
            else -> {
                // The outer role applies the same skip test before emitting the card.
                val lazyItemScope = receiver as LazyItemScope
                val composer = composerArg as Composer
                val flags = (changed as Number).toInt()
                if ((flags and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // fillMaxWidth is tagged first with "qs.job.header" and then with
                    // "guide.job.header", and the card gets that twice-tagged modifier.
                    val modifier = JobStringResources.testTag(
                        JobStringResources.testTag(
                            SizeModifiers.fillMaxWidth(Modifier.Companion),
                            "qs.job.header"
                        ),
                        "guide.job.header"
                    )
                    // The card's content is a new JobDetailContent2 with every field copied and
                    // kind 0, so when the card composes its content, the kind-0 branch above runs.
                    MaterialComponents.ElevatedCard(
                        modifier,
                        null,
                        null,
                        null,
                        ComposableLambdaFactory.composableLambda(
                            -1993754748,
                            JobDetailContent2(
                                permissions,
                                workTicks,
                                talkTicks,
                                jobState,
                                onDelete,
                                jobId,
                                onCustomerClick,
                                expandedState,
                                navigator,
                                scope,
                                jobKey,
                                notesState,
                                0
                            ),
                            composer
                        ),
                        composer,
                        24576,
                        14
                    )
                }
                return Unit
            }
        }
    }
}
