/*
 * Builds the account setup screen as a restartable composable. On each composition that is not
 * skipped, it fetches or creates a fixed series of remembered values: a coroutine scope, three
 * text states that start empty, a selection set that starts empty, two states that start null and
 * a flag that starts false. It hands all of them, with both callbacks, to one SignupFormContent
 * that goes through j0.i_2.c to Y.F5_2.a. The remembered slots are read in a fixed order, so
 * adding, removing or reordering a step changes which stored value each later read gets.
 */
package app.auth2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import z.H0_2

object AccountSetup {

    @JvmField
    val tradeOptions = listOf(
        "General Contractor", "Electrician", "Plumber", "HVAC",
        "Painter", "Roofer", "Carpenter / Framing", "Flooring",
        "Drywall", "Concrete / Masonry", "Landscaper", "Other"
    )

    /**
     * Four company size labels, from a single person up to more than ten.
     */
    @JvmField
    val companySizeOptions = listOf("Just me", "2–5 employees", "6–10 employees", "10+")

    @JvmStatic
    fun showAccountSetup(onSubmitted: () -> Any?, onCancel: () -> Any?, composer: Composer?, changed: Int) {
        val impl = composer as Composer
        impl.startRestartGroup(-1775558508)

        // Worked check: 0x13 is 19, so changed = 18 gives 18 and 19 = 18, and skipping happens if
        // composer.skipping is true. changed = 19 or changed = 2 fails the test, and the body is
        // composed.
        if ((changed and 0x13) == 18 && impl.skipping) {
            impl.skipToGroupEnd()
        } else {
            var scopeHolder = impl.rememberedValue()
            val empty = Composer.Empty
            if (scopeHolder === empty) {
                // The scope from b0.K_2.j is stored only when the slot is empty, so later
                // recompositions reuse the same scope object.
                scopeHolder = b0.K_2.j(impl)
                impl.updateRememberedValue(scopeHolder)
            }
            val scope = scopeHolder as CoroutineScope

            val firstKeys = arrayOfNulls<Any>(0)
            impl.startReplaceGroup(1065904683)
            var firstInit = impl.rememberedValue()
            if (firstInit === empty) {
                // The initializer lambda is what gets remembered here, not the state; m0.i_2.d
                // receives it with an empty key array and 48, and its result is cast to
                // MutableState.
                firstInit = { mutableStateOf("") }
                impl.updateRememberedValue(firstInit)
            }
            val firstInitializer = firstInit as () -> Any?
            impl.endReplaceGroup()
            val firstSavedState = m0.i_2.d(firstKeys, firstInitializer, impl, 48) as MutableState<Any?>

            val secondKeys = arrayOfNulls<Any>(0)
            impl.startReplaceGroup(1065906507)
            var secondInit = impl.rememberedValue()
            if (secondInit === empty) {
                secondInit = { mutableStateOf("") }
                impl.updateRememberedValue(secondInit)
            }
            val secondInitializer = secondInit as () -> Any?
            impl.endReplaceGroup()
            val secondSavedState = m0.i_2.d(secondKeys, secondInitializer, impl, 48) as MutableState<Any?>

            impl.startReplaceGroup(1065908097)
            var selection = impl.rememberedValue()
            if (selection === empty) {
                // The selection starts as an empty set and is stored directly as a MutableState,
                // unlike the three text states, which go through m0.i_2.d.
                selection = mutableStateOf(emptySet<Any?>())
                impl.updateRememberedValue(selection)
            }
            val selectedSetState = selection as MutableState<Any?>
            // The result of Y.w_2.f is treated like a remembered slot: when it equals
            // Composer.Empty, a state holding null is created and stored.
            var firstOptional = Y.w_2.f(impl, false, 1065910271)
            if (firstOptional === empty) {
                firstOptional = mutableStateOf(null)
                impl.updateRememberedValue(firstOptional)
            }
            val firstNullableState = firstOptional as MutableState<Any?>
            impl.endReplaceGroup()

            val thirdKeys = arrayOfNulls<Any>(0)
            impl.startReplaceGroup(1065912683)
            var thirdInit = impl.rememberedValue()
            if (thirdInit === empty) {
                thirdInit = { mutableStateOf("") }
                impl.updateRememberedValue(thirdInit)
            }
            val thirdInitializer = thirdInit as () -> Any?
            impl.endReplaceGroup()
            val thirdSavedState = m0.i_2.d(thirdKeys, thirdInitializer, impl, 48) as MutableState<Any?>

            impl.startReplaceGroup(1065914167)
            var flag = impl.rememberedValue()
            if (flag === empty) {
                // The flag starts as FALSE.
                flag = mutableStateOf(java.lang.Boolean.FALSE)
                impl.updateRememberedValue(flag)
            }
            val flagState = flag as MutableState<Any?>
            var secondOptional = Y.w_2.f(impl, false, 1065915839)
            if (secondOptional === empty) {
                secondOptional = mutableStateOf(null)
                impl.updateRememberedValue(secondOptional)
            }
            val secondNullableState = secondOptional as MutableState<Any?>
            impl.endReplaceGroup()

            // Every remembered state, the scope and both callbacks go into a single
            // SignupFormContent wrapped under the fixed key 2003891225; the trailing 12582918 and
            // 126 are forwarded unchanged.
            Y.F5_2.a(
                H0_2.c, null,
                0L, 0L, 0.0f, 0.0f, null,
                j0.i_2.c(2003891225, SignupFormContent(
                    firstSavedState,
                    secondSavedState,
                    thirdSavedState,
                    selectedSetState,
                    firstNullableState,
                    secondNullableState,
                    scope,
                    onSubmitted,
                    onCancel,
                    flagState,
                ), impl),
                impl, 12582918, 126
            )
        }
        // Registers the restart lambda used to recompose this screen
        val restartScope = impl.endRestartGroup()
        // impl.endRestartGroup() may return null, and then nothing is registered. This runs after both the
        // skipped and the emitted branch. The step (SyncStepLambda kind 1, written in place)
        // captures onSubmitted and onCancel and passes 55 as the changed flags.
        if (restartScope != null) {
            restartScope.updateScope { c: Composer, _: Int -> showAccountSetup(onSubmitted, onCancel, c, b0.s_2.C(55)) }
        }
    }

}
