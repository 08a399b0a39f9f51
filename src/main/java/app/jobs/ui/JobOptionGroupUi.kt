/*
 * Renders a job's pricing screen and its option-group cards as Compose functions written against
 * the Composer directly, each managing its own restart group, change bits and remembered slots.
 * showOptionGroup and showOptionGroupWithList compare their arguments, skip when nothing changed,
 * and otherwise place card content inside Y.q4.g. showJobPricing remembers the database, scope and
 * services, turns three DAO flows for the job and filter key into states, hands effect objects for
 * group items, selections and totals to b0.K_2.e, and derives a cost summary for the screen
 * content. Each function registers a restart lambda that calls it again with the same arguments.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.jobs.ui

import androidx.compose.runtime.mutableStateOf
import androidx.compose.material3.SnackbarHostState
import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import room.jobs.JobMaterialEntity
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.callbacks.SyncCallback as ChangeTrackerCallback
import app.sync.SyncEngine as ChangeTracker
import app.jobs.effects.GroupItemsEffect
import app.jobs.effects.JobTotalsEffect
import app.jobs.effects.SnackbarHostSlot
import app.jobs.options.OptionGroupCardContent
import app.jobs.options.OptionGroupListCardContent
import app.jobs.options.OptionSelectionEffect
import app.repository.OutboxRepository as ChangeRepository
import app.repository.RepositoryBundle as JobEstimateService
import app.repository.DataLoader as JobInvoiceService
import app.repository.DocNumberAllocator as JobRepository
import app.repository.OptionGroupCoordinator as SyncRepository
import app.pricing.CostSummary
import app.pricing.PricingTotals
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import room.AppDatabase
import room.jobs.JobPricingItemEntity
import room.optiongroups.OptionGroupEntity
import java.util.Locale

object JobOptionGroupUi {

    /**
     * Uses US grouping and two decimals whatever the device locale, so 1234.5 becomes 1,234.50.
     */
    fun formatMoney(v: Double): String {
        return String.format(Locale.US, "%,.2f", v)
    }

    fun showOptionGroup(
        group: OptionGroupEntity,
        members: ArrayList<JobPricingItemEntity>,
        selectedItemId: String?,
        onSelectItem: (String?) -> Unit,
        subtotal: Double,
        taxRate: Double,
        composer: Composer,
        changed: Int
    ) {
        composer.startRestartGroup(1520060505)
        // Each check ORs one of two values into that argument's own bit field, the higher one when
        // the composer reports a change: 4 or 2 for group, 32 or 16 for members, up to 131072 or
        // 65536 for taxRate.
        val dirty = changed or
            (if (composer.changed(group)) 4 else 2) or
            (if (composer.changedInstance(members)) 32 else 16) or
            (if (composer.changed(selectedItemId)) 256 else 128) or
            (if (composer.changedInstance(onSelectItem)) 2048 else 1024) or
            (if (composer.changed(subtotal)) 16384 else 8192) or
            (if (composer.changed(taxRate)) 131072 else 65536)
        // Skip when none of the arguments changed since the last composition.
        if ((dirty and 0x12493) == 74898 && composer.skipping) {
            // 0x12493 is 74899, and 74898 differs from it only in bit 0. Skipping therefore needs
            // bit 0 clear and every argument to have added its lower value: 2 + 16 + 128 + 1024 +
            // 8192 + 65536 = 74898.
            composer.skipToGroupEnd()
        } else {
            // The card content is OptionGroupCardContent wrapped by j0.i_2.c under a fixed key,
            // with selectedItemId and onSelectItem passed through.
            Y.q4.g(
                z.H0_2.d(Modifier, 1.0f), null, null, null,
                j0.i_2.c(
                    2040463636,
                    OptionGroupCardContent(group, members, subtotal, taxRate, selectedItemId, onSelectItem, 1),
                    composer
                ),
                composer, 24582, 14
            )
        }
        // When endRestartGroup returns a scope, the registered lambda calls this function again
        // with the same arguments and with changed ORed with 1, passed through b0.s_2.C.
        composer.endRestartGroup()?.updateScope { restartComposer, _ ->
            showOptionGroup(
                group, members, selectedItemId, onSelectItem, subtotal, taxRate,
                restartComposer, b0.s_2.C(changed or 1)
            )
        }
    }

    fun showOptionGroupWithList(
        group: OptionGroupEntity,
        members: ArrayList<JobPricingItemEntity>,
        selectedItemId: String?,
        onSelectItem: (String?) -> Unit,
        subtotal: Double,
        taxRate: Double,
        summaries: List<*>,
        composer: Composer,
        changed: Int
    ) {
        composer.startRestartGroup(-1357299570)
        // Uses the same scheme as showOptionGroup, with summaries in a higher field that adds
        // 8388608 or 4194304.
        val dirty = changed or
            (if (composer.changed(group)) 4 else 2) or
            (if (composer.changedInstance(members)) 32 else 16) or
            (if (composer.changed(selectedItemId)) 256 else 128) or
            (if (composer.changedInstance(onSelectItem)) 2048 else 1024) or
            (if (composer.changed(subtotal)) 16384 else 8192) or
            (if (composer.changed(taxRate)) 131072 else 65536) or
            (if (composer.changedInstance(summaries)) 8388608 else 4194304)
        // Skip when none of the arguments changed since the last composition.
        if ((dirty and 0x412493) == 4269202 && composer.skipping) {
            // An unchanged summaries adds 4194304 to the 74898 of the first six arguments, which
            // gives 4269202.
            composer.skipToGroupEnd()
        } else {
            Y.q4.g(
                z.H0_2.d(Modifier, 1.0f), null, null, null,
                j0.i_2.c(
                    -1922972493,
                    OptionGroupListCardContent(group, members, summaries, subtotal, taxRate, selectedItemId, onSelectItem, 1),
                    composer
                ),
                composer, 24582, 14
            )
        }
        composer.endRestartGroup()?.updateScope { restartComposer, _ ->
            showOptionGroupWithList(
                group, members, selectedItemId, onSelectItem, subtotal, taxRate, summaries,
                restartComposer, b0.s_2.C(changed or 1)
            )
        }
    }

    /**
     * Arguments arrive as changed, onBack, composer, jobId, filterKey. The change bits cover only
     * jobId (4 or 2) and filterKey (32 or 16).
     */
    @Suppress("UNCHECKED_CAST")
    fun showJobPricing(changed: Int, onBack: () -> Unit, composer: Composer, jobId: String, filterKey: String) {
        // Starting value for the markup and tax rate states.
        val zero: Double = 0.0
        composer.startRestartGroup(-1994140830)
        val dirty = changed or
            (if (composer.changed(jobId)) 4 else 2) or
            (if (composer.changed(filterKey)) 32 else 16)
        // With bit 0 clear and both ids unchanged, dirty and 0x13 equals 2 + 16 = 18, and the
        // whole screen body is skipped.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val context: Context = composer.consume(LocalContext)
            composer.startReplaceGroup(-1988914646)
            // Every remembered slot follows this pattern: read the next slot, and build and store
            // the object only when the slot holds Composer.Empty. The database, scope and services
            // are therefore reused across passes.
            var rememberedDatabase = composer.rememberedValue()
            val empty = Composer.Empty
            if (rememberedDatabase === empty) {
                rememberedDatabase = AppDatabase.get(context)
                composer.updateRememberedValue(rememberedDatabase)
            }
            val database = rememberedDatabase as AppDatabase
            composer.endReplaceGroup()
            var rememberedScope = composer.rememberedValue()
            if (rememberedScope === empty) {
                rememberedScope = b0.K_2.j(composer)
                composer.updateRememberedValue(rememberedScope)
            }
            val scope = rememberedScope as CoroutineScope
            composer.startReplaceGroup(-1988911639)
            val rememberedSnackbar = composer.rememberedValue()
            val snackbarHostState =
                (if (rememberedSnackbar === empty) SnackbarHostState().also { composer.updateRememberedValue(it) } else rememberedSnackbar) as SnackbarHostState
            // Y.w_2.f takes the place of rememberedValue for this and several later slots, and its
            // result is checked against Composer.Empty in the same way.
            var rememberedSync = Y.w_2.f(composer, false, -1988909708)
            if (rememberedSync === empty) {
                rememberedSync = SyncRepository(context)
                composer.updateRememberedValue(rememberedSync)
            }
            val syncRepository = rememberedSync as SyncRepository
            var rememberedEstimateService = Y.w_2.f(composer, false, -1988907688)
            // The estimate service gets its own job repository, change tracker and change
            // repository over AppDatabase.get results, and is built only while its slot is empty.
            if (rememberedEstimateService === empty) {
                val database1 = AppDatabase.get(context)
                val database2 = AppDatabase.get(context)
                val jobRepository = JobRepository(database2)
                val database3 = AppDatabase.get(context)
                val changeTracker = ChangeTracker(database3, ChangeTrackerCallback(29))
                val changeRepository = ChangeRepository(database3, changeTracker)
                val estimateService = JobEstimateService(database1, jobRepository, changeRepository)
                composer.updateRememberedValue(estimateService)
                rememberedEstimateService = estimateService
            }
            val estimateService = rememberedEstimateService as JobEstimateService
            var rememberedInvoiceService = Y.w_2.f(composer, false, -1988905423)
            // Built the same way as the estimate service but as a separate object graph, so the
            // two services share no change tracker or change repository.
            if (rememberedInvoiceService === empty) {
                val database1 = AppDatabase.get(context)
                val database2 = AppDatabase.get(context)
                val jobRepository = JobRepository(database2)
                val database3 = AppDatabase.get(context)
                val changeTracker = ChangeTracker(database3, ChangeTrackerCallback(29))
                val changeRepository = ChangeRepository(database3, changeTracker)
                val invoiceService = JobInvoiceService(database1, jobRepository, changeRepository)
                composer.updateRememberedValue(invoiceService)
                rememberedInvoiceService = invoiceService
            }
            val invoiceService = rememberedInvoiceService as JobInvoiceService
            composer.endReplaceGroup()
            // The three DAO queries are rebuilt on every pass with the current jobId and
            // filterKey. Each is passed to b0.s_2.f with emptyItems as its second argument.
            val pricingItemsFlow: Flow<List<JobPricingItemEntity>> =
                database.jobPricingItemDao().listByJobActive(jobId, filterKey)
            val emptyItems = emptyList<Any?>()
            val pricingState = b0.s_2.f(pricingItemsFlow, emptyItems, null, composer, 48, 2)
            val materialState =
                b0.s_2.f(database.jobMaterialDao().listByJobActive(jobId, filterKey), emptyItems, null, composer, 48, 2)
            val groupsState =
                b0.s_2.f(database.optionGroupDao().listForJob(jobId, filterKey), emptyItems, null, composer, 48, 2)
            composer.startReplaceGroup(-1988889965)
            var rememberedGroupItems = composer.rememberedValue()
            if (rememberedGroupItems === empty) {
                rememberedGroupItems = mutableStateOf(emptyItems)
                composer.updateRememberedValue(rememberedGroupItems)
            }
            val groupItemsState = rememberedGroupItems as MutableState<Any?>
            composer.endReplaceGroup()
            val groups = groupsState.value as List<*>
            composer.startReplaceGroup(-1988886580)
            // jobIdBits is the jobId field of dirty: 4 when the composer saw jobId change and 2
            // when it did not. A value of 4 forces new effect objects for the new job.
            val jobIdBits = dirty and 0xe
            // The non-short-circuit or makes composer.changed(groupsState) run on every pass, so
            // slot reads keep the same order whether or not jobId changed.
            val groupsEffectInvalid = composer.changed(groupsState) or (jobIdBits == 4)
            var rememberedGroupsEffect = composer.rememberedValue()
            if (groupsEffectInvalid || rememberedGroupsEffect === empty) {
                // Rebuilt when the groups state object or jobId changes. It is given
                // groupItemsState, whose value is read below as groupItems.
                rememberedGroupsEffect = GroupItemsEffect(2, groupsState, groupItemsState, jobId, database, null)
                composer.updateRememberedValue(rememberedGroupsEffect)
            }
            val groupsEffect = rememberedGroupsEffect as Function2<Any?, Any?, Any?>
            composer.endReplaceGroup()
            // The effect object is handed to b0.K_2.e together with the current groups list.
            b0.K_2.e(groupsEffect, composer, groups)
            composer.startReplaceGroup(-1988878087)
            var rememberedSelections = composer.rememberedValue()
            if (rememberedSelections === empty) {
                rememberedSelections = SnapshotStateMap<Any?, Any?>()
                composer.updateRememberedValue(rememberedSelections)
            }
            val selections = rememberedSelections as SnapshotStateMap<Any?, Any?>
            composer.endReplaceGroup()
            val groupItems = groupItemsState.value as List<*>
            composer.startReplaceGroup(-1988873665)
            var rememberedSelectionEffect = composer.rememberedValue()
            if (rememberedSelectionEffect === empty) {
                // Unlike the groups and totals effects, this object is created only while its slot
                // is empty and is never replaced. It shares the selections map with the summary
                // and the allGroupsChosen check.
                rememberedSelectionEffect = OptionSelectionEffect(groupItemsState, selections, null, 1)
                composer.updateRememberedValue(rememberedSelectionEffect)
            }
            val selectionEffect = rememberedSelectionEffect as Function2<Any?, Any?, Any?>
            composer.endReplaceGroup()
            b0.K_2.e(selectionEffect, composer, groupItems)
            composer.startReplaceGroup(-1988864279)
            var rememberedMarkup = composer.rememberedValue()
            if (rememberedMarkup === empty) {
                rememberedMarkup = mutableStateOf(zero)
                composer.updateRememberedValue(rememberedMarkup)
            }
            val markupState = rememberedMarkup as MutableState<Any?>
            var rememberedTaxRate = Y.w_2.f(composer, false, -1988862551)
            if (rememberedTaxRate === empty) {
                rememberedTaxRate = mutableStateOf(zero)
                composer.updateRememberedValue(rememberedTaxRate)
            }
            val taxRateState = rememberedTaxRate as MutableState<Any?>
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1988860557)
            // Only a changed jobId replaces the totals effect. That effect is given the markup and
            // tax rate states that feed the summary.
            val totalsEffectInvalid = jobIdBits == 4
            var rememberedTotalsEffect = composer.rememberedValue()
            if (totalsEffectInvalid || rememberedTotalsEffect === empty) {
                val totalsEffect = JobTotalsEffect(9, markupState, taxRateState, jobId, database, null)
                composer.updateRememberedValue(totalsEffect)
                rememberedTotalsEffect = totalsEffect
            }
            val totalsEffect = rememberedTotalsEffect as Function2<Any?, Any?, Any?>
            composer.endReplaceGroup()
            b0.K_2.e(totalsEffect, composer, jobId)
            val pricingItems = pricingState.value as List<*>
            val materials = materialState.value as List<*>
            // toMap gives a plain copy, so composer.changed compares the map contents by equality
            // instead of the live state map.
            val selectionMap = selections.toMap()
            val markup = (markupState.value as Number).toDouble()
            val taxRate = (taxRateState.value as Number).toDouble()
            composer.startReplaceGroup(-1988853060)
            // All five checks use non-short-circuit or, so every composer.changed call happens on
            // each pass. For example, if only taxRate goes from 0.0 to 0.08, the summary is still
            // recomputed.
            val summaryInvalid = composer.changed(pricingItems) or composer.changed(materials) or
                composer.changed(selectionMap) or composer.changed(markup) or composer.changed(taxRate)
            var rememberedSummary = composer.rememberedValue()
            if (summaryInvalid || rememberedSummary === empty) {
                // No summary while there are neither pricing items nor materials.
                val summary: CostSummary? =
                    if ((pricingState.value as List<*>).isEmpty() && (materialState.value as List<*>).isEmpty()) {
                        null
                    } else {
                        // The inputs are read again from the states rather than from the locals
                        // above; within one pass they hold the same values.
                        PricingTotals.compute(
                            pricingState.value as List<*>,
                            materialState.value as List<*>,
                            (markupState.value as Number).toDouble(),
                            (taxRateState.value as Number).toDouble(),
                            selections.toMap()
                        )
                    }
                // A null summary is stored as well, so the slot no longer holds Composer.Empty and
                // later passes reuse null until an input changes.
                composer.updateRememberedValue(summary)
                rememberedSummary = summary
            }
            val costSummary = rememberedSummary as CostSummary?
            composer.endReplaceGroup()
            // True only when there is at least one option group and every group has a selection.
            val allGroupsChosen = (groupsState.value as List<*>).isNotEmpty() &&
                (groupsState.value as List<OptionGroupEntity>).all { selections.containsKey(it.id) }
            composer.startReplaceGroup(-1988836597)
            var rememberedDialogOpen = composer.rememberedValue()
            if (rememberedDialogOpen === empty) {
                // Dialog and menu visibility both start closed and live in remembered slots, so
                // they survive recomposition and reach the content through JobPricingContent.
                rememberedDialogOpen = mutableStateOf(false)
                composer.updateRememberedValue(rememberedDialogOpen)
            }
            val dialogOpenState = rememberedDialogOpen as MutableState<Any?>
            var rememberedMenuOpen = Y.w_2.f(composer, false, -1988834709)
            if (rememberedMenuOpen === empty) {
                rememberedMenuOpen = mutableStateOf(false)
                composer.updateRememberedValue(rememberedMenuOpen)
            }
            val menuOpenState = rememberedMenuOpen as MutableState<Any?>
            composer.endReplaceGroup()
            // The screen gets a snackbar slot built from snackbarHostState and content from
            // JobPricingContent, which receives the summary, states, services and scope. The casts
            // only narrow the type parameters of the remembered objects.
            Y.z4_2.a(
                null, null, null,
                j0.i_2.c(1455344604, SnackbarHostSlot(snackbarHostState, 16), composer),
                null, 0, 0L, 0L, null,
                j0.i_2.c(
                    -1448176909,
                    JobPricingContent(
                        costSummary, allGroupsChosen, scope, groupsState as State<List<OptionGroupEntity>>, syncRepository, jobId, invoiceService,
                        context, filterKey, pricingState as State<List<JobPricingItemEntity>>, materialState as State<List<JobMaterialEntity>>, selections as SnapshotStateMap<String, String>, markupState as MutableState<Double>, taxRateState as MutableState<Double>,
                        estimateService, dialogOpenState as MutableState<Boolean>, snackbarHostState, menuOpenState as MutableState<Boolean>
                    ).slot(),
                    composer
                ),
                composer, 805309440, 503
            )
        }
        // Calls this function again with the same onBack, jobId and filterKey when the restart
        // scope is invalidated.
        composer.endRestartGroup()?.updateScope { restartComposer, _ ->
            showJobPricing(b0.s_2.C(changed or 1), onBack, restartComposer, jobId, filterKey)
        }
    }
}
