/*
 * Supplies the item content for a lazy list as a four-argument function: the item scope, the item
 * index, the composer, and the changed bits. The kind fixed at construction picks the branch, so
 * one instance draws either crew member cards or material rows from the same items list. Each
 * branch reads items[index] and marks the row selected when that item's id equals selectedId. It
 * remembers a click action built from onClick and an options action built from roleState (and
 * valuesState for crew), then hands both to the row composable.
 */
package app.crew

import B.LazyItemScope
import app.actions.DeleteItemAction
import app.materials.ui.MaterialIdCallback
import app.materials.ui.MaterialsScreenKt3
import app.materials.ui.SelectMaterialAction
import app.timeclock.ui.SelectionAction
import b0.Composer
import b0.ComposerImpl
import b0.MutableState
import room.materials.MaterialEntity
import room.schedule.CrewMemberEntity

/** Lazy list row content: crew member rows for kind 0, material rows for any other kind. */
@Suppress("UNCHECKED_CAST")
class CrewRowContent(
    @JvmField val items: List<Any?>,
    @JvmField val selectedId: String?,
    @JvmField val onClick: (String) -> Unit,
    @JvmField val roleState: MutableState<String?>,
    @JvmField val valuesState: MutableState<Map<String, Double>>,
    @JvmField val kind: Int
) : (Any?, Any?, Any?, Any?) -> Any? {
    /**
     * Both branches return Unit, which only satisfies the function type. The casts throw
     * ClassCastException unless the arguments are a LazyItemScope, a Number, a ComposerImpl and a
     * Number, in that order.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
            0 -> {
                val ai = p1 as LazyItemScope; val index = (p2 as Number).toInt(); val compC = p3 as ComposerImpl
                val p4bitsC = (p4 as Number).toInt()
                var mC = p4bitsC
                // Bits 1-2 (mask 0x6) carry what the caller knows about the scope. When they are 0
                // the composer is asked, giving 4 for changed or 2 for same. Example: p4 = 0 and
                // an unchanged scope give mC = 2.
                if ((p4bitsC and 0x6) == 0) mC = mC or if (compC.changed(ai)) 4 else 2
                // The index uses bits 4-5 (mask 0x30) the same way, with 32 for changed and 16 for
                // same. Continuing the example, an unchanged index makes mC = 18.
                if ((p4bitsC and 0x30) == 0) mC = mC or if (compC.changed(index)) 32 else 16
                // The second argument is false only when mC and 0x93 equals 0x92: bit 0 clear and
                // the same-bit of the first three slots set. With mC = 18 the masked value is
                // 0x12, so it is true. The row body runs when T returns true; otherwise the group
                // is skipped.
                if (compC.T(mC and 1, (mC and 0x93) != 0x92)) {
                    // Kind 0 needs every item to be a CrewMemberEntity, and index must lie within
                    // items.
                    val memberC = items[index] as CrewMemberEntity
                    compC.startReplaceGroup(1024691922)
                    // Selection compares the member's userId with selectedId, and the card
                    // receives the result as its isSelected argument.
                    val selectedC = memberC.userId == selectedId
                    compC.startReplaceGroup(-1075320288)
                    // The click action is rebuilt whenever onClick or the member changes, so the
                    // remembered action holds the current member and callback.
                    val clickChanged = compC.changed(onClick) or compC.changed(memberC)
                    var clickAction = compC.rememberedValue()
                    if (clickChanged || clickAction === Composer.Empty) {
                        clickAction = DeleteItemAction(3, onClick, memberC)
                        compC.updateRememberedValue(clickAction)
                    }
                    compC.q(false)
                    compC.startReplaceGroup(-1075318110)
                    // The options action is keyed on the member alone; roleState and valuesState
                    // come from this instance's fields and are not compared.
                    val memberChanged = compC.changed(memberC)
                    var confirmAction = compC.rememberedValue()
                    if (memberChanged || confirmAction === Composer.Empty) {
                        confirmAction = SelectionAction(memberC, roleState, valuesState, 6)
                        compC.updateRememberedValue(confirmAction)
                    }
                    compC.q(false)
                    // Passing changed bits 0 leaves CrewMemberCard to compare every argument
                    // itself.
                    CrewScreens.CrewMemberCard(memberC, selectedC, clickAction as () -> Unit, confirmAction as () -> Unit, compC, 0)
                    compC.q(false)
                } else compC.skipToGroupEnd()
                return Unit
            }
            else -> {
                val abAbout = p1 as LazyItemScope; val indexAbout = (p2 as Number).toInt(); val compAbout = p3 as ComposerImpl
                val p4bitsAbout = (p4 as Number).toInt()
                var mAbout = p4bitsAbout
                if ((p4bitsAbout and 0x6) == 0) mAbout = mAbout or if (compAbout.changed(abAbout)) 4 else 2
                if ((p4bitsAbout and 0x30) == 0) mAbout = mAbout or if (compAbout.changed(indexAbout)) 32 else 16
                if (compAbout.T(mAbout and 1, (mAbout and 0x93) != 0x92)) {
                    // Any non-zero kind needs MaterialEntity items, and selection here compares
                    // the material id with selectedId.
                    val materialC = items[indexAbout] as MaterialEntity
                    compAbout.startReplaceGroup(229609734)
                    val selectedC = materialC.id == selectedId
                    // The selected row carries the quick-start and guide tags.
                    val baseAbout = p0.o_2.a
                    val rowAbout = if (selectedC) G6.a_2.d(G6.a_2.d(baseAbout, "qs.materials.firstItem"), "guide.materials.firstItem") else baseAbout
                    val measurePolicyAbout = z.q_2.d(p0.c_2.e, false)
                    val keyHashAbout = java.lang.Long.hashCode(compAbout.T)
                    val localMapAbout = compAbout.currentCompositionLocalMap
                    val modifierAbout = p0.a_2.c(compAbout, rowAbout)
                    val factoryAbout = P0.f_2.b
                    // A layout node is created only while the composer is inserting; on later
                    // passes the existing node is reused.
                    compAbout.startReusableNode()
                    if (compAbout.inserting) {
                        compAbout.createNode(factoryAbout)
                    } else {
                        compAbout.useNode()
                    }
                    b0.s_2.z(P0.f_2.f, compAbout, measurePolicyAbout)
                    b0.s_2.z(P0.f_2.e, compAbout, localMapAbout)
                    b0.s_2.p(compAbout, keyHashAbout, P0.f_2.g)
                    b0.s_2.v(compAbout, P0.f_2.h)
                    b0.s_2.z(P0.f_2.d, compAbout, modifierAbout)
                    compAbout.startReplaceGroup(162801051)
                    // As in kind 0, the click action is rebuilt when onClick or the material
                    // changes.
                    val clickChangedAbout = compAbout.changed(onClick) or compAbout.changed(materialC)
                    var clickActionAbout = compAbout.rememberedValue()
                    if (clickChangedAbout || clickActionAbout === Composer.Empty) {
                        clickActionAbout = MaterialIdCallback(onClick, materialC, 0)
                        compAbout.updateRememberedValue(clickActionAbout)
                    }
                    compAbout.q(false)
                    compAbout.startReplaceGroup(162803251)
                    val materialChanged = compAbout.changed(materialC)
                    var confirmActionAbout = compAbout.rememberedValue()
                    if (materialChanged || confirmActionAbout === Composer.Empty) {
                        confirmActionAbout = SelectMaterialAction(materialC, roleState, 0)
                        compAbout.updateRememberedValue(confirmActionAbout)
                    }
                    compAbout.q(false)
                    // The shown value is looked up in valuesState by material id and is null when
                    // the map has no entry. Example: with the map {m1=2.5}, the row for m2 gets
                    // null.
                    MaterialsScreenKt3.MaterialRow(materialC, clickActionAbout as () -> Unit, confirmActionAbout as () -> Unit, (valuesState.value)[materialC.id], compAbout, 0)
                    compAbout.q(true)
                    compAbout.q(false)
                } else compAbout.skipToGroupEnd()
                return Unit
            }
        }
    }
}
