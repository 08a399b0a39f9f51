/*
 * Packs the arguments of one of several kiosk UI actions into a single no-argument callback, then
 * runs the chosen action when the callback is invoked. Each secondary constructor fixes a state
 * code and spreads its typed arguments over the ten untyped slots of the private primary
 * constructor: scope, stateValue, context, text and arg0 to arg4. invoke switches on state and
 * casts each slot back to the type that constructor stored. Most branches check or reset some
 * holder values synchronously and then launch a coroutine block built from the unpacked values, so
 * a constructor's slot layout and its branch in invoke must always be changed together.
 */
package app.actions

import app.auth.AuthRepository
import app.kiosk.analytics.Breadcrumbs
import app.kiosk.session.PermissionState
import app.layout.StringUtils
import app.navigation.SuspendActionRunner
import app.repository.OptionGroupCoordinator
import app.repository.PurchaseCostCalculator
import app.repository.TimeClockRepo
import app.timeclock.ui.ActionCoroutine
import app.timeclock.ui.JobSaveCoroutine
import app.timeclock.ui.KioskClockInCoroutine
import app.timeclock.ui.KioskStateSetters
import app.timeclock.ui.TimeEntryDetailSheet
import app.ui3.ItemContentLambda
import android.content.Context
import b0.Y_2
import b0.f0_2
import Y.s5_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.c_2
import room.AppDatabase
import room.changeorders.ChangeOrderDao
import room.changeorders.ChangeOrderMaterialLineDao
import room.changeorders.ChangeOrderTaskLineDao
import room.changeorders.ChangeOrderTaskLineEntity
import room.jobs.JobDao
import room.schedule.CrewMemberEntity
import room.stores.StoreChainEntity
import room.timeclock.TimeClockEntryEntity
import b0.*

/**
 * Shared click handler; [state] selects which action [invoke] runs with the captured values.
 */
class KioskActionRunner private constructor(
    val state: Int,
    val scope: Any?,
    val stateValue: Y_2<Any?>,
    val context: Any?,
    val text: Any?,
    val arg0: Any?,
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val arg4: Any?,
) : () -> Unit {
    // Builds state 4. The CrewMemberEntity goes into arg1 and its id is logged when the action
    // runs. The String goes into the text slot and the s5_2 value into the context slot, matching
    // the casts in branch 4 rather than the slot names.
    constructor(
        arg0: () -> Unit,
        arg1: CrewMemberEntity,
        scope: CoroutineScope,
        stateValue: Y_2<Any?>,
        arg2: TimeClockRepo,
        text: String,
        context: s5_2,
        arg3: () -> Unit,
        arg4: Y_2<Any?>,
    ) : this(4, scope, stateValue, context, text, arg0, arg1, arg2, arg3, arg4)

    // Builds state 1. The store chain is not captured here: branch 1 reads it from stateValue at
    // click time, so the action uses whatever that holder contains then. The four extra Y_2
    // holders fill arg0, arg1, arg2 and arg4.
    constructor(
        arg3: ItemContentLambda,
        context: Context,
        stateValue: Y_2<Any?>,
        arg4: Y_2<Any?>,
        arg1: Y_2<Any?>,
        arg2: Y_2<Any?>,
        arg0: Y_2<Any?>,
        text: String,
        scope: CoroutineScope,
    ) : this(1, scope, stateValue, context, text, arg0, arg1, arg2, arg3, arg4)

    // Builds state 10. The OptionGroupCoordinator is stored in the context slot and the task line
    // entity in arg4. Branch 10 reads that entity's optionGroupId only when invoked, not at
    // construction.
    constructor(
        arg3: ItemContentLambda,
        stateValue: Y_2<Any?>,
        context: OptionGroupCoordinator,
        text: String,
        scope: CoroutineScope,
        arg2: AppDatabase,
        arg1: ChangeOrderMaterialLineDao,
        arg0: ChangeOrderTaskLineDao,
        arg4: ChangeOrderTaskLineEntity,
    ) : this(10, scope, stateValue, context, text, arg0, arg1, arg2, arg3, arg4)

    // Builds state 9. arg3 is a plain String and arg2 the ChangeOrderDao. The s5_2 value sits in
    // arg0 here, unlike state 4, where it sits in the context slot.
    constructor(
        arg0: s5_2,
        context: Context,
        stateValue: Y_2<Any?>,
        arg4: Y_2<Any?>,
        arg1: Y_2<Any?>,
        text: String,
        arg3: String,
        scope: CoroutineScope,
        arg2: ChangeOrderDao,
    ) : this(9, scope, stateValue, context, text, arg0, arg1, arg2, arg3, arg4)

    // Builds state 12, the only constructor whose scope slot holds a JobDao instead of a
    // CoroutineScope. invoke has no case 12, so this action runs through the else branch.
    constructor(
        stateValue: Y_2<Any?>,
        text: String,
        scope: JobDao,
        arg1: String,
        arg2: String,
        arg3: ItemContentLambda,
        context: Context,
        arg4: Y_2<Any?>,
        arg0: (Any?) -> Any?,
    ) : this(12, scope, stateValue, context, text, arg0, arg1, arg2, arg3, arg4)

    // Builds state 3, the PIN keypad key. text is the pressed key, context holds the f0_2 value,
    // arg3 the database and arg4 the PIN being typed.
    constructor(
        text: String,
        scope: CoroutineScope,
        context: f0_2,
        stateValue: Y_2<Any?>,
        arg4: Y_2<Any?>,
        arg3: AppDatabase,
        arg0: String,
        arg1: Y_2<Any?>,
        arg2: Y_2<Any?>,
    ) : this(3, scope, stateValue, context, text, arg0, arg1, arg2, arg3, arg4)

    // Builds state 5. The PermissionState goes into arg3 and the TimeClockRepo into arg1, while
    // arg2 carries a second String next to text.
    constructor(
        scope: CoroutineScope,
        stateValue: Y_2<Any?>,
        context: Context,
        arg1: TimeClockRepo,
        text: String,
        arg2: String,
        arg3: PermissionState,
        arg4: Y_2<Any?>,
        arg0: s5_2,
    ) : this(5, scope, stateValue, context, text, arg0, arg1, arg2, arg3, arg4)

    // Builds state 8. Every slot except arg0 holds a Y_2 holder, including context and text, which
    // branch 8 casts to Y_2 and not to Context or String.
    constructor(
        scope: CoroutineScope,
        stateValue: Y_2<Any?>,
        arg4: Y_2<Any?>,
        arg0: () -> Unit,
        arg1: Y_2<Any?>,
        arg2: Y_2<Any?>,
        context: Y_2<Any?>,
        text: Y_2<Any?>,
        arg3: Y_2<Any?>,
    ) : this(8, scope, stateValue, context, text, arg0, arg1, arg2, arg3, arg4)

    // Builds state 7. The text slot holds the AuthRepository, and arg3 holds a two-argument
    // function that is passed on unchanged.
    constructor(
        scope: CoroutineScope,
        stateValue: Y_2<Any?>,
        arg4: Y_2<Any?>,
        text: AuthRepository,
        arg3: (Any?, Any?) -> Any?,
        arg1: Y_2<Any?>,
        arg2: Y_2<Any?>,
        context: Context,
        arg0: Y_2<Any?>,
    ) : this(7, scope, stateValue, context, text, arg0, arg1, arg2, arg3, arg4)

    // Builds state 6, the password form. The c_2 value goes into the context slot and is handed to
    // the launched block as json.
    constructor(
        scope: CoroutineScope,
        stateValue: Y_2<Any?>,
        arg4: Y_2<Any?>,
        arg1: Y_2<Any?>,
        arg2: Y_2<Any?>,
        context: c_2,
        text: String,
        arg3: Y_2<Any?>,
        arg0: () -> Unit,
    ) : this(6, scope, stateValue, context, text, arg0, arg1, arg2, arg3, arg4)

    // Takes the state code from the caller, with untyped context and arg3. Of the constructors
    // here, only this one can produce states 0 and 11. For state 0 the context must be a Context
    // and arg3 an ItemContentLambda. For state 11 the context must be a PurchaseCostCalculator and
    // arg3 a String, or the casts in invoke fail.
    constructor(
        scope: CoroutineScope,
        stateValue: Y_2<Any?>,
        arg4: Y_2<Any?>,
        context: Any?,
        text: String,
        arg3: Any?,
        arg0: () -> Unit,
        arg1: Y_2<Any?>,
        arg2: Y_2<Any?>,
        state: Int,
    ) : this(state, scope, stateValue, context, text, arg0, arg1, arg2, arg3, arg4)

    // Builds state 2. The TimeClockEntryEntity goes into arg0 and the PermissionState into arg3.
    // stateValue is the holder that branch 2 sets to true before launching.
    constructor(
        scope: CoroutineScope,
        stateValue: Y_2<Any?>,
        arg2: TimeClockRepo,
        text: String,
        arg3: PermissionState,
        context: Context,
        arg0: TimeClockEntryEntity,
        arg4: Y_2<Any?>,
        arg1: Y_2<Any?>,
    ) : this(2, scope, stateValue, context, text, arg0, arg1, arg2, arg3, arg4)

    // Everything up to each launch call runs synchronously on the caller's thread, and only the
    // block's body runs under the scope. If a slot holds a value that does not match its cast for
    // the current state, the cast throws ClassCastException. The state code must therefore come
    // from the constructor that filled the slots.
    override fun invoke() {
        // Codes 0 to 11 have explicit branches. Code 12, and any other code passed to the generic
        // constructor, falls through to else.
        when (state) {
            0 -> {
                val scope = this.scope as CoroutineScope
                val errorState = this.arg4 as Y_2<Any?>
                val context = this.context as Context
                val text = this.text as String
                val stateValue3Lambda = this.arg3 as ItemContentLambda
                val lambda0 = this.arg0 as () -> Unit
                val state2 = this.arg1 as Y_2<Any?>
                val state1 = this.arg2 as Y_2<Any?>
                val state0 = this.stateValue
                // A blank name writes an error message into arg4's holder and launches nothing. A
                // non-blank name goes ahead without clearing an earlier error here.
                if (StringUtils.isBlank(state0.value as String)) {
                    errorState.value = "Name is required"
                } else {
                    scope.launch(
                        block = SuspendActionRunner(
                            context,
                            text,
                            stateValue3Lambda,
                            lambda0,
                            state0,
                            state2,
                            state1,
                        ),
                    )
                }
            }
            // Launches the step runner only when the holder in stateValue contains a
            // StoreChainEntity.
            1 -> {
                val scope = this.scope as CoroutineScope
                val context = this.context as Context
                val text = this.text as String
                val stateValue4Lambda = this.arg3 as ItemContentLambda
                val state4 = this.arg4 as Y_2<Any?>
                val state3 = this.arg0 as Y_2<Any?>
                val state2 = this.arg1 as Y_2<Any?>
                val state1 = this.arg2 as Y_2<Any?>
                val chain = this.stateValue.value as StoreChainEntity?
                if (chain != null) {
                    scope.launch(
                        block = KioskStepRunner(
                            chain,
                            context,
                            stateValue4Lambda,
                            text,
                            state4,
                            state2,
                            state1,
                            state3,
                        ),
                    )
                }
            }
            2 -> {
                val context = this.context as Context
                val text2 = this.text as String
                val scope = this.scope as CoroutineScope
                val function0Action = this.arg3 as PermissionState
                val repo = this.arg2 as TimeClockRepo
                val crewMember = this.arg0 as TimeClockEntryEntity
                val mutableState0 = this.arg4 as Y_2<Any?>
                val mutableState7 = this.arg1 as Y_2<Any?>
                val mutableState1a5 = this.stateValue
                // Sets the flag to true before the launch call. That same holder is also passed
                // into ActionCoroutine, which can later reset it.
                TimeEntryDetailSheet.setBooleanState(mutableState1a5, true)
                scope.launch(
                    block = ActionCoroutine(
                        repo,
                        text2,
                        function0Action,
                        context,
                        crewMember,
                        mutableState0,
                        mutableState7,
                        mutableState1a5,
                    ),
                )
            }
            3 -> {
                val key = this.text as String
                val scope = this.scope as CoroutineScope
                val delayedAction = this.context as f0_2
                val pinInput = this.arg4 as Y_2<Any?>
                val database = this.arg3 as AppDatabase
                val mutableState0d = this.arg0 as String
                val mutableState1b = this.arg1 as Y_2<Any?>
                val mutableState7c = this.arg2 as Y_2<Any?>
                val mutableState1der = this.stateValue
                // These two steps run for every key press, before the key is examined. Even a key
                // that is ignored because the PIN is already full still calls f with the current
                // time and clears stateValue.
                delayedAction.f(System.currentTimeMillis())
                mutableState1der.value = null
                // Backspace removes the last digit; otherwise append until the PIN has 4 digits
                if (key == "⌫") {
                    // Backspace on an empty PIN leaves it unchanged, so the length never goes
                    // below zero.
                    if ((pinInput.value as String).length > 0) {
                        pinInput.value = StringUtils.dropLast(1, pinInput.value as String)
                    }
                } else if ((pinInput.value as String).length < 4) {
                    pinInput.value = (pinInput.value as String) + key
                    // The lookup launches only on the key that makes the length exactly 4. For
                    // example, "123" plus "4" gives "1234" and starts KioskClockInCoroutine. Later
                    // key presses add nothing, so the coroutine is not started a second time until
                    // the PIN shrinks.
                    if ((pinInput.value as String).length == 4) {
                        scope.launch(
                            block = KioskClockInCoroutine(
                                database,
                                mutableState0d,
                                pinInput,
                                mutableState1b,
                                mutableState7c,
                                mutableState1der,
                            ),
                        )
                    }
                }
            }
            4 -> {
                val function0Action = this.arg0 as () -> Unit
                val crewMember = this.arg1 as CrewMemberEntity
                val scope = this.scope as CoroutineScope
                val repo = this.arg2 as TimeClockRepo
                val context = this.text as String
                val snackbar = this.context as s5_2
                val function03 = this.arg3 as () -> Unit
                val mutableState0e = this.arg4 as Y_2<Any?>
                // The arg0 callback runs first and synchronously, then stateValue is set to true.
                // Both happen before the breadcrumb is written and the clock-out coroutine is
                // launched.
                function0Action()
                val mutableState1f = this.stateValue
                mutableState1f.value = true
                // Records the crew member id as a user_action breadcrumb on every clock-out click,
                // whatever the coroutine later reports.
                Breadcrumbs.addBreadcrumb("user_action", "Kiosk clock out: crewMemberId=${crewMember.id}")
                scope.launch(
                    block = SuspendActionRunner(
                        repo,
                        context,
                        crewMember,
                        snackbar,
                        function03,
                        mutableState0e,
                        mutableState1f,
                    ),
                )
            }
            5 -> {
                val context = this.context as Context
                val scope = this.scope as CoroutineScope
                val repo = this.arg1 as TimeClockRepo
                val function1BooleanString = this.arg4 as Y_2<Any?>
                val text = this.text as String
                val function0Action = this.arg3 as PermissionState
                val snackbar = this.arg0 as s5_2
                val string = this.arg2 as String
                val mutableState1fe = this.stateValue
                // Sets the flag through KioskStateSetters before launching. The scope itself is
                // also passed into the step runner, so that runner can start further work in the
                // same scope.
                KioskStateSetters.setBooleanState(mutableState1fe, true)
                scope.launch(
                    block = KioskStepRunner(
                        context,
                        repo,
                        text,
                        string,
                        function0Action,
                        function1BooleanString,
                        scope,
                        mutableState1fe,
                        snackbar,
                    ),
                )
            }
            6 -> {
                val scope = this.scope as CoroutineScope
                val mutableState0f = this.arg4 as Y_2<Any?>
                val mutableState1g = this.arg1 as Y_2<Any?>
                val errorState = this.arg2 as Y_2<Any?>
                val json = this.context as c_2
                val context = this.text as String
                val stateValue9Lambda = this.arg3 as Y_2<Any?>
                val lambda1 = this.arg0 as () -> Unit
                val mutableState1der = this.stateValue
                // Checks length first and matching second, so only one message shows at a time.
                // "abc12" fails as too short, even if the confirmation field holds the same text.
                if ((mutableState1der.value as String).length < 6) {
                    mutableState0f.value = "Password must be at least 6 characters."
                } else if ((mutableState1der.value as String) != (mutableState1g.value as String)) {
                    mutableState0f.value = "Passwords do not match."
                } else {
                    scope.launch(
                        block = SuspendActionRunner(
                            errorState,
                            mutableState0f,
                            json,
                            context,
                            mutableState1der,
                            stateValue9Lambda,
                            lambda1,
                        ),
                    )
                }
            }
            7 -> {
                val scope = this.scope as CoroutineScope
                val mutableState0f = this.arg4 as Y_2<Any?>
                val authState = this.text as AuthRepository
                val function2BasicAuthStateBoolean = this.arg3 as (Any?, Any?) -> Any?
                val function1BooleanString = this.arg1 as Y_2<Any?>
                val errorState = this.arg2 as Y_2<Any?>
                val context = this.context as Context
                val loadingState = this.arg0 as Y_2<Any?>
                val mutableState1h = this.stateValue
                // Clears stateValue and sets arg4's holder to true before launching. The block
                // receives both holders and can update them when it finishes.
                mutableState1h.value = null
                mutableState0f.value = true
                scope.launch(
                    block = KioskStepRunner(
                        authState,
                        function2BasicAuthStateBoolean,
                        function1BooleanString,
                        errorState,
                        mutableState1h,
                        mutableState0f,
                        context,
                        loadingState,
                    ),
                )
            }
            8 -> {
                val scope = this.scope as CoroutineScope
                val errorState = this.arg4 as Y_2<Any?>
                val function0Action = this.arg0 as () -> Unit
                val mutableState0f = this.arg1 as Y_2<Any?>
                val function1BooleanString = this.arg2 as Y_2<Any?>
                val context = this.context as Y_2<Any?>
                val text = this.text as Y_2<Any?>
                val mutableState0i = this.arg3 as Y_2<Any?>
                val mutableState1j = this.stateValue
                // Sets stateValue to true and clears the error holder in arg4 before the launch,
                // so an earlier error message does not remain while this attempt runs.
                mutableState1j.value = true
                errorState.value = null
                scope.launch(
                    block = ActionCoroutine(
                        function0Action,
                        mutableState0f,
                        function1BooleanString,
                        context,
                        text,
                        mutableState0i,
                        errorState,
                        mutableState1j,
                    ),
                )
            }
            9 -> {
                val scope = this.scope as CoroutineScope
                val changeOrderDao = this.arg2 as ChangeOrderDao
                val context = this.text as String
                val string = this.arg3 as String
                val state2ersState = this.arg4 as Y_2<Any?>
                val context0 = this.context as Context
                val snackbar = this.arg0 as s5_2
                val scope1State = this.arg1 as Y_2<Any?>
                val mutableState1k = this.stateValue
                // Sets stateValue to false before the change order coroutine starts. The same
                // holder is passed into the runner.
                mutableState1k.value = false
                scope.launch(
                    block = KioskStepRunner(
                        changeOrderDao,
                        context,
                        string,
                        state2ersState,
                        context0,
                        snackbar,
                        mutableState1k,
                        scope1State,
                    ),
                )
            }
            10 -> {
                val changeOrderId = this.arg4 as ChangeOrderTaskLineEntity
                val scope = this.scope as CoroutineScope
                val materialDao = this.arg1 as ChangeOrderMaterialLineDao
                val context = this.text as String
                val context0 = this.arg2 as AppDatabase
                val coordinator = this.context as OptionGroupCoordinator
                val chainDao = this.arg0 as ChangeOrderTaskLineDao
                val stateValue3Lambda = this.arg3 as ItemContentLambda
                // The option group id is taken from the task line entity at click time and passed
                // separately, next to the entity itself, to AsyncOperationTask. The raw stateValue
                // holder is also passed, without any reset.
                val string = changeOrderId.optionGroupId
                scope.launch(
                    block = AsyncOperationTask(
                        materialDao,
                        context,
                        changeOrderId,
                        context0,
                        string,
                        coordinator,
                        chainDao,
                        stateValue3Lambda,
                        this.stateValue,
                    ),
                )
            }
            11 -> {
                val scope = this.scope as CoroutineScope
                val context = this.text as String
                val stateValue4Lambda = this.arg2 as Y_2<Any?>
                val state4 = this.arg4 as Y_2<Any?>
                val purchaseCostCalculator = this.context as PurchaseCostCalculator
                val string = this.arg3 as String
                val lambda0 = this.arg0 as () -> Unit
                val state2 = this.arg1 as Y_2<Any?>
                val state1 = this.stateValue
                // Sets stateValue to true and clears arg4's holder before launching the purchase
                // cost coroutine. Both holders go into ActionCoroutine along with arg2's holder.
                state1.value = true
                state4.value = null
                scope.launch(
                    block = ActionCoroutine(
                        purchaseCostCalculator,
                        context,
                        string,
                        lambda0,
                        state2,
                        state1,
                        stateValue4Lambda,
                        state4,
                    ),
                )
            }
            else -> {
                // Handles state 12. Here the scope slot is a JobDao and arg0 is a one-argument
                // function. The work is not tied to a caller-supplied scope.
                val context = this.text as String
                val scope = this.scope as JobDao
                val scope3string = this.arg1 as String
                val scope2string = this.arg2 as String
                val stateValue4Lambda = this.arg3 as ItemContentLambda
                val state4 = this.context as Context
                val context0 = this.arg4 as Y_2<Any?>
                val jobDao = this.arg0 as (Any?) -> Any?
                val lambda0 = this.stateValue
                // A blank value in stateValue skips the save entirely and shows no message.
                if (!StringUtils.isBlank(lambda0.value as String)) {
                    // Runs JobSaveCoroutine on the IO dispatcher under GlobalScope. Its lifetime
                    // therefore does not depend on any scope passed in by the caller.
                    GlobalScope.launch(
                        Dispatchers.IO,
                        block = JobSaveCoroutine(
                            context,
                            scope,
                            scope3string,
                            scope2string,
                            stateValue4Lambda,
                            state4,
                            lambda0,
                            context0,
                            jobDao,
                        ),
                    )
                }
            }
        }
    }
}
