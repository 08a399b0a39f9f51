/*
 * Packages one of two deferred operations as a two-argument function object, chosen by the
 * constructor that built it. In variant 0, a call takes its first argument as a user id and
 * launches a SignupCoroutine in the stored scope, returning Unit without waiting for it. In
 * variant 1, a call treats its first argument as a composer and renders MaterialForm from eight
 * stored strings, the callback and an action. The same ten fields hold different types in each
 * variant, so each arm casts them back before use.
 */
package app.auth2

import android.content.Context
import app.account.migration.DatabaseHolder
import app.auth.AuthRepository
import app.materials.ui.MaterialForm
import app.signup.SignupCoroutine
import app.sync.SyncEngine
import b0.Y_2
import io.github.jan.supabase.SupabaseClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import room.AppDatabase
import b0.*
import E6.*

class SignupAction : Function2<Any?, Any?, Any?> {
    // 0 launches signup and 1 renders the form; any value other than 0 takes the form arm.
    val variant: Int
    // Holds the CoroutineScope in variant 0 and the first string in variant 1; the other OrText
    // fields pair up the same way, depending on the constructor.
    val scopeOrText: Any?
    val callback: Function1<Any?, Any?>
    val repositoryOrAction: Any?
    val contextOrText: Any?
    val holderOrText: Any?
    val stateOrText: Any?
    val secondStateOrText: Any?
    val databaseOrText: Any?
    val clientOrText: Any?
    val syncOrText: Any?

    constructor(
        firstText: String,
        callback: Function1<Any?, Any?>,
        action: E6.a_2,
        secondText: String,
        thirdText: String,
        fourthText: String,
        fifthText: String,
        sixthText: String,
        seventhText: String,
        eighthText: String,
        caseId: Int
    ) {
        this.variant = 1
        this.scopeOrText = firstText
        this.callback = callback
        this.repositoryOrAction = action
        this.contextOrText = secondText
        this.holderOrText = thirdText
        this.stateOrText = fourthText
        this.secondStateOrText = fifthText
        this.databaseOrText = sixthText
        this.clientOrText = seventhText
        this.syncOrText = eighthText
    }

    // secondArg is not read in either arm.
    override fun invoke(firstArg: Any?, secondArg: Any?): Any? {
        when (variant) {
            0 -> {
                val scope = scopeOrText as CoroutineScope
                val repository = repositoryOrAction as AuthRepository
                val context = contextOrText as Context
                val databaseHolder = holderOrText as DatabaseHolder
                val firstState = stateOrText as Y_2
                val database = databaseOrText as AppDatabase
                val supabaseClient = clientOrText as SupabaseClient
                val syncEngine = syncOrText as SyncEngine
                val secondState = secondStateOrText as Y_2

                // If firstArg is not a String, a ClassCastException is thrown before anything is
                // launched.
                val userId = firstArg as String

                // launch gets only the block, so the scope's own context and the default start
                // apply, and the returned Job is dropped.
                scope.launch(
                    block = SignupCoroutine(
                        repository, userId, context, databaseHolder, callback, firstState, database,
                        supabaseClient, syncEngine, secondState, null
                    )
                )
            }

            else -> {
                val firstText = scopeOrText as String
                val action = repositoryOrAction as E6.a_2
                val secondText = contextOrText as String
                val thirdText = holderOrText as String
                val fourthText = stateOrText as String
                val fifthText = secondStateOrText as String
                val sixthText = databaseOrText as String
                val seventhText = clientOrText as String
                val eighthText = syncOrText as String
                // The composer may be null; b0.s_2.C(1) supplies the flags passed with it to
                // MaterialForm.
                val composer = firstArg as b0.m_2?
                val flags = b0.s_2.C(1)

                MaterialForm(
                    firstText, callback, action, secondText, thirdText, fourthText, fifthText, sixthText,
                    seventhText, eighthText, composer, flags
                )
            }
        }
        return Unit
    }

    constructor(
        scope: CoroutineScope,
        repository: AuthRepository,
        context: Context,
        databaseHolder: DatabaseHolder,
        callback: Function1<Any?, Any?>,
        firstState: Y_2,
        database: AppDatabase,
        supabaseClient: SupabaseClient,
        syncEngine: SyncEngine,
        secondState: Y_2
    ) {
        this.variant = 0
        this.scopeOrText = scope
        this.repositoryOrAction = repository
        this.contextOrText = context
        this.holderOrText = databaseHolder
        this.callback = callback
        this.stateOrText = firstState
        this.databaseOrText = database
        this.clientOrText = supabaseClient
        this.syncOrText = syncEngine
        this.secondStateOrText = secondState
    }
}
