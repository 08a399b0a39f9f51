@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.schedule.ui


import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import Y.J2_2
import android.content.Context
import app.timeclock.ui.CrewMemberContent
import room.schedule.CrewMemberEntity

// Clickable list item for a crew member; [kind] selects which of the two variants is drawn.
class CrewMemberItem(
    @JvmField val context: Context,
    @JvmField val member: CrewMemberEntity,
    @JvmField val kind: Int
) : Function3<LazyItemScope, Composer, Int, Unit> {

    /**
     * Kind 0 uses CrewContactLambda variant 0 and CrewMemberContent 7. Any other kind uses 1 and 8
     * with the alternate trailing content.
     */
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int): Unit {
        when (kind) {
            0 -> { val composer = p2 as Composer
                        if ((p3 and 17) == 16 && composer.skipping) {
                            composer.skipToGroupEnd()
                        } else {
                            composer.startReplaceGroup(-1958175610)
                            val context = this.context
                            // Boolean `or` does not short-circuit, so g(member) is called even
                            // when i(context) already returned true. Switching to || would skip
                            // that call.
                            val changed = composer.changedInstance(context) or composer.changed(this.member)
                            var onClick = composer.rememberedValue()
                            // A change in either context or member, or the sentinel from Q(),
                            // builds a fresh CrewContactLambda for the current member.
                            if (changed || onClick === Composer.Empty) {
                                onClick = CrewContactLambda(context, this.member, 0)
                                composer.updateRememberedValue(onClick)
                            }
                            composer.endReplaceGroup()
                            val clickableModifier = t.n_2.j(Modifier, false, null, onClick as Function0<Unit>, 15)
                            J2_2.a(
                                j0.i_2.c(-1569283168, CrewMemberContent(this.member, 7), composer),
                                clickableModifier, null, ScheduleUiHelpers.crewContactContent,
                                null, null, 0.0f, 0.0f,
                                p2, 24582, 492
                            )
                        }
                        return Unit
                    }
            else -> { val composer = p2 as Composer
                        if ((p3 and 17) == 16 && composer.skipping) {
                            composer.skipToGroupEnd()
                        } else {
                            composer.startReplaceGroup(-1958161154)
                            val context2 = this.context
                            val changed = composer.changedInstance(context2) or composer.changed(this.member)
                            var onClick = composer.rememberedValue()
                            if (changed || onClick === Composer.Empty) {
                                onClick = CrewContactLambda(context2, this.member, 1)
                                composer.updateRememberedValue(onClick)
                            }
                            composer.endReplaceGroup()
                            val clickableModifier = t.n_2.j(Modifier, false, null, onClick as Function0<Unit>, 15)
                            J2_2.a(
                                j0.i_2.c(-1892725111, CrewMemberContent(this.member, 8), composer),
                                clickableModifier, null, ScheduleUiHelpers.crewContactAltContent,
                                null, null, 0.0f, 0.0f,
                                p2, 24582, 492
                            )
                        }
                        return Unit
                    }
        }
    }
}
