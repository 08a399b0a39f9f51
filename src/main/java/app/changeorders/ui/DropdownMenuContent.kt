/*
 * Renders dropdown-backed form fields and their menu item lists, choosing one of five behaviours
 * from kind. Kind 0, kind 2 and the fallback each lay out a full-width text field showing a
 * selection. Each then passes scope.a an open flag, a dismiss lambda and a nested menu content.
 * Kind 2 nests a kind 1 instance and the fallback nests a kind 3 instance, so a field and its item
 * list share the same items and Y_2 holders. Kinds 1 and 3 emit one s_2.b entry per item, each
 * wired to an ActionRunner built from those shared holders.
 */
package app.changeorders.ui

import Y.a4_2
import Y.e2_2
import Y.s_2
import b0.Y_2
import b0.l_2
import b0.r_2
import app.persistent.i_2
import p0.o_2
import z.H0_2
import z.x_2
import app.schedule.ui.EventFormKeys
import app.schedule.ui.FlagResetAction
import app.schedule.ui.EntityKeyMapper
import app.callbacks.FormLambda
import app.callbacks.TextLabelContent
import app.navigation.ActionRunner
import pricing.DropdownMenuContent as PricingDropdownMenuContent
import app.supabase.SwitchLambda
import dialogs.MaterialDeleteDialog
import app.materials.ui.MaterialGuideContent
import app.jobs.ui.JobStateUpdateAction
import joblabels.JobEntityLabel
import app.crew.ResetToggles
import app.crew.UnaryLambdaHub
import app.crew.ToggleResetAction
import room.jobs.JobEntity
import room.materials.MaterialEntity
import b0.*
import p0.*
import app.persistent.*

// Содержимое полей с выпадающими списками материалов, вариантов и работ; ветка выбирается по kind.
class DropdownMenuContent(
    @JvmField val items: List<Any?>,
    @JvmField val selectedId: Y_2<Any?>,
    @JvmField val expandedState: Y_2<Any?>,
    @JvmField val selectionState: Y_2<Any?>,
    @JvmField val kind: Int
) : (Any?, Any?, Any?) -> Any {

    // Creates a kind 2 instance; this overload and the next both take four arguments, and only the
    // position of items (third here, second there) decides which overload, and so which kind, is
    // used.
    constructor(
        selectedId: Y_2<Any?>,
        expandedState: Y_2<Any?>,
        items: List<Any?>,
        selectionState: Y_2<Any?>
    ) : this(items, selectedId, expandedState, selectionState, 2)

    // Creates a kind 3 instance; the fallback branch calls it to build the job item list for its
    // field.
    constructor(
        selectedId: Y_2<Any?>,
        items: List<Any?>,
        expandedState: Y_2<Any?>,
        selectionState: Y_2<Any?>
    ) : this(items, selectedId, expandedState, selectionState, 3)

    // Each branch casts its arguments to fixed types, so a scope or composer of another type, or a
    // p3 that is not a Number, throws ClassCastException; every branch returns Unit.
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (this.kind) {
            0 -> {
                val scope = p1 as e2_2
                val composer = p2 as r_2
                val changed = (p3 as Number).toInt()
                var mask = changed
                // When bits 6 of changed are clear, 4 or 2 is added from a g or i check on scope,
                // and bit 8 chooses which check. Example: changed 0 with g true gives mask 4,
                // while changed 18 already has bit 2 set and stays 18.
                if ((changed and 6) == 0) {
                    val extra = if ((changed and 8) == 0) {
                        if (composer.g(scope)) 4 else 2
                    } else {
                        if (composer.i(scope)) 4 else 2
                    }
                    mask = changed or extra
                }
                // Work is skipped only when mask and 19 equals 18 and F returns true. Mask 4 gives
                // 4 and 19 = 0, so the field is laid out; mask 18 gives 18, so W is called if F is
                // true.
                val needsUi = (mask and 19) != 18
                if (needsUi || !composer.F()) {
                    val materials = this.items
                    var result: MaterialEntity? = null
                    // Linear search for the first material whose id equals the selected id. With
                    // duplicate ids the first one wins, and an empty list or no match leaves
                    // result null, so the field shows an empty string. Elements that are not
                    // MaterialEntity make the cast throw.
                    for (element in materials) {
                        val materialEntity = element as MaterialEntity
                        if (materialEntity.id == this.selectedId.value as String?) {
                            result = materialEntity
                            break
                        }
                    }
                    val materialEntity = result
                    val selectedName = materialEntity?.name
                    val fieldValue = selectedName ?: ""
                    val fieldModifier = scope.b(o_2.a)
                    val m1 = H0_2.d(fieldModifier, 1.0f)
                    // Unlike the other field branches, the expanded argument here is true whenever
                    // expandedState holds a non-null String, while the menu's open flag below
                    // comes from selectionState as a Boolean.
                    val expanded = this.expandedState.value as String? != null
                    composer.c0(588480879)
                    var anchor = composer.Q()
                    // A new SwitchLambda is built and passed to n0 only when Q returns l_2.a;
                    // otherwise the object returned by Q is used as it is.
                    if (anchor === l_2.a) {
                        anchor = SwitchLambda(17)
                        composer.n0(anchor)
                    }
                    val openHandler = anchor as (String) -> Unit
                    composer.q(false)
                    val selectionState = this.selectionState
                    val icon = i_2.c(-1221204404, FormLambda(selectionState, 28), composer)
                    // The trailing integers are fixed; this branch passes 8388000 and a computed
                    // expanded flag, where kind 2 and the fallback pass 8388008 and false.
                    a4_2.b(fieldValue, openHandler, m1, expanded, true, null, ChangeOrderComposables3.d, null, null, icon, null, null, false, null, null, null, false, 0, 0, null, null, null, composer, 806903856, 0, 8388000)
                    // selectionState must hold a Boolean here, or the cast throws.
                    val open = this.selectionState.value as Boolean
                    composer.c0(588497413)
                    var anchor2 = composer.Q()
                    if (anchor2 === l_2.a) {
                        anchor2 = MaterialDeleteDialog(this.selectionState, 26)
                        composer.n0(anchor2)
                    }
                    val dismissHandler = anchor2 as () -> Unit
                    composer.q(false)
                    val modifier = null
                    val property = null
                    val offset = 0L
                    val zElevation = 0.0f
                    val tonalElevation = 0.0f
                    // The menu items come from the pricing package's DropdownMenuContent with kind
                    // 2, which receives selectionState in place of expandedState.
                    val menuContent = PricingDropdownMenuContent(this.items, this.selectedId, this.selectionState, 2)
                    val composableMenu = i_2.c(91759973, menuContent, composer)
                    // The last argument is 6 combined with bits 16 and up to 64 taken from mask
                    // shifted left by 3: mask 4 gives 6 or 32 = 38, and mask 2 gives 6 or 16 = 22.
                    scope.a(open, dismissHandler, modifier, property, false, null, offset, zElevation, tonalElevation, composableMenu, composer, 48, 6 or ((mask shl 3) and 112))
                } else {
                    composer.W()
                }
                return Unit
            }
            1 -> {
                val scope = p1 as x_2
                val composer = p2 as r_2
                val changed = (p3 as Number).toInt()
                // Options are skipped only when changed has bit 16 set, has bit 1 clear, and F
                // returns true. So changed 16 with F true calls W, while changed 17 always lays
                // out the options.
                if ((changed and 17) == 16 && composer.F()) {
                    composer.W()
                } else {
                    // Every option must be a String; each one gets its own label and click action.
                    for (option in items) {
                        val label = i_2.c(-1064039982, TextLabelContent(option as String, 25), composer)
                        composer.c0(-1255374690)
                        // Kotlin's or on Booleans evaluates both sides, so g runs for selectedId
                        // and for option on every pass. If either is true, or Q returns l_2.a, a
                        // new ActionRunner is built.
                        val flag = composer.g(selectedId) or composer.g(option)
                        var itemAction = composer.Q()
                        if (flag || itemAction === l_2.a) {
                            // Kind 1 passes expandedState before selectionState, while kind 3
                            // passes the two holders in the opposite order.
                            itemAction = ActionRunner(option, selectedId, expandedState, selectionState, 18)
                            composer.n0(itemAction)
                        }
                        composer.q(false)
                        s_2.b(label, itemAction as () -> Unit, null, null, null, false, null, null, composer, 6, 508)
                    }
                }
                return Unit
            }
            2 -> {
                val scope = p1 as e2_2
                val composer = p2 as r_2
                val changed = (p3 as Number).toInt()
                var mask = changed
                if ((changed and 6) == 0) {
                    val extra = if ((changed and 8) == 0) {
                        if (composer.g(scope)) 4 else 2
                    } else {
                        if (composer.i(scope)) 4 else 2
                    }
                    mask = changed or extra
                }
                val needsUi = (mask and 19) != 18
                if (needsUi || !composer.F()) {
                    // selectedId must hold a non-null String here; a null or any other type makes
                    // the cast throw.
                    val txt = this.selectedId.value as String
                    val fieldModifier = scope.b(o_2.a)
                    val m1 = H0_2.d(fieldModifier, 1.0f)
                    composer.c0(-318070554)
                    var anchor = composer.Q()
                    if (anchor === l_2.a) {
                        anchor = UnaryLambdaHub(4)
                        composer.n0(anchor)
                    }
                    val onTextChange = anchor as (String) -> Unit
                    composer.q(false)
                    val expandedState = this.expandedState
                    // The icon content receives expandedState, the same holder whose Boolean value
                    // opens the menu below.
                    val icon = i_2.c(637387577, JobScreenLambda(expandedState, 24), composer)
                    a4_2.b(txt, onTextChange, m1, false, true, null, ToggleResetAction.d, null, null, icon, null, null, false, null, null, null, false, 0, 0, null, null, null, composer, 806903856, 0, 8388008)
                    // expandedState must hold a Boolean; it becomes the first argument of scope.a,
                    // and ResetToggles built on the same holder becomes the second.
                    val open = this.expandedState.value as Boolean
                    composer.c0(-318057732)
                    var anchor2 = composer.Q()
                    if (anchor2 === l_2.a) {
                        anchor2 = ResetToggles(this.expandedState, 2)
                        composer.n0(anchor2)
                    }
                    val dismissHandler = anchor2 as () -> Unit
                    composer.q(false)
                    val modifier = null
                    val property = null
                    val offset = 0L
                    val zElevation = 0.0f
                    val tonalElevation = 0.0f
                    // The nested content is a kind 1 instance over the same items and holders, so
                    // its entries are the Strings in items.
                    val menuContent = DropdownMenuContent(this.items, this.selectedId, this.expandedState, this.selectionState, 1)
                    val composableMenu = i_2.c(899891282, menuContent, composer)
                    scope.a(open, dismissHandler, modifier, property, false, null, offset, zElevation, tonalElevation, composableMenu, composer, 48, 6 or ((mask shl 3) and 112))
                } else {
                    composer.W()
                }
                return Unit
            }
            3 -> {
                val scope = p1 as x_2
                val composer = p2 as r_2
                val changed = (p3 as Number).toInt()
                if ((changed and 17) == 16 && composer.F()) {
                    composer.W()
                } else {
                    // A fixed first entry, labelled by EventFormKeys.l, comes before the jobs. Its
                    // JobStateUpdateAction is rebuilt when g reports true for selectedId or when Q
                    // returns l_2.a.
                    val label = EventFormKeys.l
                    composer.c0(202577520)
                    val flag = composer.g(selectedId)
                    var itemAction = composer.Q()
                    if (flag || itemAction === l_2.a) {
                        itemAction = JobStateUpdateAction(selectedId, expandedState, 22)
                        composer.n0(itemAction)
                    }
                    composer.q(false)
                    s_2.b(label, itemAction as () -> Unit, null, null, null, false, null, null, composer, 6, 508)
                    for (option in items) {
                        val comp = i_2.c(1851715454, JobEntityLabel(option as JobEntity, 1), composer)
                        composer.c0(1151944688)
                        val flag2 = composer.g(selectedId) or composer.g(option)
                        // All three g checks run because or does not short-circuit; any true
                        // result, or Q returning l_2.a, builds a new ActionRunner for this job.
                        val haveSelection = flag2 or composer.g(selectionState)
                        var action = composer.Q()
                        if (haveSelection || action === l_2.a) {
                            action = ActionRunner(option, selectedId, selectionState, expandedState, 24)
                            composer.n0(action)
                        }
                        composer.q(false)
                        s_2.b(comp, action as () -> Unit, null, null, null, false, null, null, composer, 6, 508)
                    }
                }
                return Unit
            }
            else -> {
                // Any kind outside 0 to 3 lands here, including negative values; items must be
                // JobEntity objects.
                val scope = p1 as e2_2
                val composer = p2 as r_2
                val changed = (p3 as Number).toInt()
                var mask = changed
                if ((changed and 6) == 0) {
                    val extra = if ((changed and 8) == 0) {
                        if (composer.g(scope)) 4 else 2
                    } else {
                        if (composer.i(scope)) 4 else 2
                    }
                    mask = changed or extra
                }
                val needsUi = (mask and 19) != 18
                if (needsUi || !composer.F()) {
                    val jobs = this.items
                    var result: JobEntity? = null
                    // This is the same first-match search as kind 0, but it runs over JobEntity
                    // ids and shows jobName, or an empty string when there is no match.
                    for (element in jobs) {
                        val jobEntity = element as JobEntity
                        if (jobEntity.id == this.selectedId.value as String?) {
                            result = jobEntity
                            break
                        }
                    }
                    val jobEntity = result
                    val selectedName = jobEntity?.jobName
                    val fieldValue = selectedName ?: ""
                    val fieldModifier = scope.b(o_2.a)
                    val m1 = H0_2.d(fieldModifier, 1.0f)
                    composer.c0(558838580)
                    var anchor = composer.Q()
                    if (anchor === l_2.a) {
                        anchor = EntityKeyMapper(4)
                        composer.n0(anchor)
                    }
                    val onValueChange = anchor as (String) -> Unit
                    composer.q(false)
                    val icon = i_2.c(1688954494, MaterialGuideContent(this.expandedState, 26), composer)
                    a4_2.b(fieldValue, onValueChange, m1, false, true, null, EventFormKeys.k, null, null, icon, null, null, false, null, null, null, false, 0, 0, null, null, null, composer, 806903856, 0, 8388008)
                    val open = this.expandedState.value as Boolean
                    composer.c0(558852421)
                    var anchor2 = composer.Q()
                    if (anchor2 === l_2.a) {
                        anchor2 = FlagResetAction(this.expandedState, 20)
                        composer.n0(anchor2)
                    }
                    val dismissHandler = anchor2 as () -> Unit
                    composer.q(false)
                    val modifier = null
                    val property = null
                    val offset = 0L
                    val zElevation = 0.0f
                    val tonalElevation = 0.0f
                    // Builds the kind 3 list through the secondary constructor whose second
                    // parameter is items.
                    val menuContent = DropdownMenuContent(this.selectedId, this.items, this.expandedState, this.selectionState)
                    val composableMenu = i_2.c(220744087, menuContent, composer)
                    scope.a(open, dismissHandler, modifier, property, false, null, offset, zElevation, tonalElevation, composableMenu, composer, 48, 6 or ((mask shl 3) and 112))
                } else {
                    composer.W()
                }
                return Unit
            }
        }
    }
}
