/*
 * Turns one object into a one-argument function whose behavior is fixed by caseIndex when it is
 * built. Most cases read source as a list and p1 as a number, then pass the list element at that
 * index to target's invoke; which selector type target must be depends on the case range. Cases 16
 * and 17 check a key event and return a Boolean. Case 18 looks p1 up in a map held by target and
 * returns null when the key is absent.
 */
package app.callbacks

import android.view.InputDevice
import android.view.KeyEvent
import app.actions.ActionInvoker
import app.navigation.EntityFieldSelector
import app.supabase.SwitchLambda
import app.timeclock.ui.ValueSelector
import app.ui.customer.PropertySelector

class DispatchFunction(
    private val caseIndex: Int,
    private val target: Any,
    private val source: Any
) : (Any?) -> Any? {

    /**
     * A wrong type for target, source or p1 throws ClassCastException, and an index outside the
     * list throws IndexOutOfBoundsException. toInt truncates, so p1 = 2.7 reads element 2.
     */
    override fun invoke(p1: Any?): Any? = when (caseIndex) {  

            0 -> (target as DetailLambdas).invoke((source as List<*>)[(p1 as Number).toInt()])

            1 -> (target as EntityFieldSelector).invoke((source as List<*>)[(p1 as Number).toInt()])

            2 -> (target as EntityFieldSelector).invoke((source as List<*>)[(p1 as Number).toInt()])

            3 -> (target as EntityFieldSelector).invoke((source as List<*>)[(p1 as Number).toInt()])

            4 -> (target as EntityFieldSelector).invoke((source as List<*>)[(p1 as Number).toInt()])

            5 -> (target as EntityFieldSelector).invoke((source as List<*>)[(p1 as Number).toInt()])

            6 -> (target as EntityFieldSelector).invoke((source as List<*>)[(p1 as Number).toInt()])

            7 -> (target as EntityFieldSelector).invoke((source as List<*>)[(p1 as Number).toInt()])

            8 -> (target as EntityFieldSelector).invoke((source as List<*>)[(p1 as Number).toInt()])

            9 -> (target as EntityFieldSelector).invoke((source as List<*>)[(p1 as Number).toInt()])

            10 -> (target as ValueSelector).invoke((source as List<*>)[(p1 as Number).toInt()])

            11 -> (target as ValueSelector).invoke((source as List<*>)[(p1 as Number).toInt()])

            // This case casts to ArrayList, so a List of any other class throws here even though
            // the neighbouring cases would accept it.
            12 -> (target as ValueSelector).invoke((source as ArrayList<*>)[(p1 as Number).toInt()])

            13 -> (target as ValueSelector).invoke((source as List<*>)[(p1 as Number).toInt()])

            14 -> (target as ValueSelector).invoke((source as List<*>)[(p1 as Number).toInt()])

            15 -> (target as ValueSelector).invoke((source as List<*>)[(p1 as Number).toInt()])

            16 -> run {
        // True only when every check holds. Through && short-circuiting, g(null) runs only after
        // the first three checks pass, and let { true } makes that last term true whatever g
        // returns.
        val keyEvent = (p1 as H0.b_2).a
        (target as I.f0_2).a() == I.T_2.Selection &&
            keyEvent.keyCode == KeyEvent.KEYCODE_BACK &&
            H0.c_2.c(keyEvent) == 1 &&
            (source as T.y0_2).g(null).let { true }
    }

            17 -> run {
        val keyEvent = (p1 as H0.b_2).a
        (target as u0.n_2).let { arrowKeyHandler ->
            val inputDevice = keyEvent.device
            // The device must exist and support DPAD. It must not be virtual, unless the event
            // source is exactly HDMI. H0.c_2.c must return 2, and the source must not be the
            // keyboard. Anything else returns false.
            if (inputDevice != null &&
                inputDevice.supportsSource(InputDevice.SOURCE_DPAD) &&
                (!inputDevice.isVirtual || keyEvent.source == InputDevice.SOURCE_HDMI) &&
                H0.c_2.c(keyEvent) == 2 &&
                keyEvent.source != InputDevice.SOURCE_KEYBOARD
            ) {
                when {
                    // Each arrow keycode calls h with its own first argument (up 5, down 6, left
                    // 3, right 4), and h's result is the answer.
                    I.b0_2.m(KeyEvent.KEYCODE_DPAD_UP, keyEvent) -> (arrowKeyHandler as u0.q_2)
                        .h(5, true)
                    I.b0_2.m(KeyEvent.KEYCODE_DPAD_DOWN, keyEvent) -> (arrowKeyHandler as u0.q_2)
                        .h(6, true)
                    I.b0_2.m(KeyEvent.KEYCODE_DPAD_LEFT, keyEvent) -> (arrowKeyHandler as u0.q_2)
                        .h(3, true)
                    I.b0_2.m(KeyEvent.KEYCODE_DPAD_RIGHT, keyEvent) -> (arrowKeyHandler as u0.q_2)
                        .h(4, true)
                    // When source's c is null, b is skipped, but the result is still true, so the
                    // center key counts as handled either way.
                    I.b0_2.m(KeyEvent.KEYCODE_DPAD_CENTER, keyEvent) ->
                        (source as I.f0_2).c?.let { (it as Q0.q0_2).b() }.let { true }
                    else -> false
                }
            } else {
                false
            }
        }
    }

            18 -> run {
        val lookup = target as G2.n_2
        val owner = source as I7.k_2
        val scope = owner.r
        val key = p1 as t7.e_2
        // The unchecked cast takes lookup.h to be a LinkedHashMap keyed by t7.e_2. A missing key
        // skips the call below.
        val entry = (lookup.h as LinkedHashMap<t7.e_2, o7.t_2>)[key]
        if (entry != null) {
            X6.q_2.s0(
                scope.a.a,
                owner,
                key,
                lookup.j as J7.i_2,
                I7.a_2(
                    scope.a.a,
                    ActionInvoker(7, owner, entry)
                ),
                U6.O_2.b
            )
        } else {
            null
        }
    }

            // Cases 19 and 21 need an ArrayList, while cases 20 and 22 to 24 take any List.
            19 -> (target as SwitchLambda).invoke((source as ArrayList<*>)[(p1 as Number).toInt()])

            20 -> (target as SwitchLambda).invoke((source as List<*>)[(p1 as Number).toInt()])

            21 -> (target as SwitchLambda).invoke((source as ArrayList<*>)[(p1 as Number).toInt()])

            22 -> (target as SwitchLambda).invoke((source as List<*>)[(p1 as Number).toInt()])

            23 -> (target as SwitchLambda).invoke((source as List<*>)[(p1 as Number).toInt()])

            24 -> (target as SwitchLambda).invoke((source as List<*>)[(p1 as Number).toInt()])

            25 -> (target as PropertySelector).invoke((source as List<*>)[(p1 as Number).toInt()])

            26 -> (target as PropertySelector).invoke((source as List<*>)[(p1 as Number).toInt()])

            27 -> (target as PropertySelector).invoke((source as List<*>)[(p1 as Number).toInt()])

            28 -> (target as PropertySelector).invoke((source as List<*>)[(p1 as Number).toInt()])

            else -> (target as PropertySelector).invoke((source as List<*>)[(p1 as Number).toInt()])

    }
}
