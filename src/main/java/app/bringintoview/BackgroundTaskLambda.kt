// SuspendLambda is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.bringintoview

import A3.D_2
import A4.Q_2
import A4.r0_2
import D2.b_2
import P0.f0_2
import Q0.R0
import Q0.q0_2
import a1.E_2
import a1.M_2
import android.content.Context
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import b0.Y_2
import app.input.y_2
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import room.users.UserProfileEntity

/**
 * Several unrelated tasks share this suspend lambda and are selected by caseIndex; each case casts
 * receiver and arg1 to arg4 to the types it expects, so a caller must supply values in the order
 * its case reads them or invokeSuspend throws ClassCastException.
 */
class BackgroundTaskLambda : SuspendLambda, Function2<Any?, Any?, Any?> {
    val caseIndex: Int
    /**
     * Stays var because create() assigns it after building a copy; for cases 1, 2 and the else
     * branch it carries the value given at construction, which create() passes on unchanged.
     */
    var receiver: Any?
    val arg1: Any?
    val arg2: Any?
    val arg3: Any?
    val arg4: Any?

    constructor(
        receiver: Any?,
        arg1: Any?,
        arg2: Any?,
        arg3: Any?,
        arg4: Y_2<*>?,
        completion: Continuation<*>?,
        caseIndex: Int
    ) : super(2, completion as Continuation<Any?>?) {
        this.caseIndex = caseIndex
        this.receiver = receiver
        this.arg1 = arg1
        this.arg2 = arg2
        this.arg3 = arg3
        this.arg4 = arg4
    }

    /**
     * The receiver starts as null here; create() fills it with the scope for cases 0, 3 and 4.
     */
    constructor(
        arg1: Any?,
        arg2: Any?,
        arg3: Any?,
        arg4: Any?,
        completion: Continuation<*>?,
        caseIndex: Int
    ) : super(2, completion as Continuation<Any?>?) {
        this.caseIndex = caseIndex
        this.receiver = null
        this.arg1 = arg1
        this.arg2 = arg2
        this.arg3 = arg3
        this.arg4 = arg4
    }

    /**
     * Each call builds a new instance from the captured fields, so every run starts from the same
     * inputs and no state carries over between runs.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Cases 0, 3 and 4 receive the coroutine scope; the others keep their captured receiver.
        if (caseIndex == 0 || caseIndex == 3 || caseIndex == 4) {
            val lambda = BackgroundTaskLambda(arg1, arg2, arg3, arg4, completion, caseIndex)
            lambda.receiver = value
            return lambda
        }
        // Casting arg4 to Y_2<*>? selects the constructor that keeps receiver; the cast holds for
        // cases 1, 2 and the else branch, which all read arg4 as a Y_2.
        return BackgroundTaskLambda(receiver, arg1, arg2, arg3, arg4 as Y_2<*>?, completion, caseIndex)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        // The scope is cast to CoroutineScope here, so a non-scope argument throws even for cases
        // that never read it.
        val lambda = create(scope as CoroutineScope, completion as Continuation<*>) as BackgroundTaskLambda
        // Only case 0 returns what invokeSuspend produced, which is the Job of its second launch;
        // the other cases return Unit.
        if (caseIndex == 0) {
            return lambda.invokeSuspend(Result.success<Any?>(Unit))
        }
        lambda.invokeSuspend(Result.success<Any?>(Unit))
        return Unit
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (this.caseIndex) {
            0 -> {
                // getOrThrow rethrows a failure handed in on resume before any work starts; every
                // case makes this call.
                result.getOrThrow()

                val coroutine = this.receiver as CoroutineScope
                val view = this.arg1 as BringIntoViewNode

                // The two children run concurrently in the received scope; only the second Job is
                // returned, while the first is reachable only through the scope.
                coroutine.launch(
                    block = Q_2(view, this.arg2 as f0_2, this.arg3 as b_2, null, 11)
                            as suspend CoroutineScope.() -> Unit
                )
                return coroutine.launch(
                    block = A4.A_2(view, this.arg4 as D_2, null, 12)
                            as suspend CoroutineScope.() -> Unit
                )
            }

            1 -> {
                result.getOrThrow()

                val profileLoaded = this.arg1 as Y_2<Boolean>
                // profileLoaded guards a one-time copy: fields are filled from the first non-null
                // entity, and later entities are ignored, so edits made to the states afterwards
                // are not overwritten.
                if (!profileLoaded.value) {
                    val userProfileEntity = this.receiver as UserProfileEntity?
                    if (userProfileEntity != null) {
                        val nameState = this.arg2 as Y_2<String>
                        val roleState = this.arg3 as Y_2<String>
                        val emailState = this.arg4 as Y_2<String>

                        val name = userProfileEntity.name
                        nameState.value = name ?: ""

                        val role = userProfileEntity.role
                        // A missing role falls back to "Owner", whereas a missing name or email
                        // becomes an empty string.
                        roleState.value = role ?: "Owner"

                        val email = userProfileEntity.email
                        emailState.value = email ?: ""

                        profileLoaded.value = true
                    }
                }
                return Unit
            }

            2 -> {
                val currentSecond = this.arg4 as Y_2<String>
                val currentFirst = this.arg3 as Y_2<String>
                val previousSecond = this.arg2 as Y_2<String>
                result.getOrThrow()

                val previousFirst = this.arg1 as Y_2<String>
                // Fires on the transition only: with previous "" and "" and current "ab" and
                // "abcdef", a() runs; the following run sees previous "ab", so it does not run
                // again.
                if (previousFirst.value.length <= 1 && previousSecond.value.length <= 1 &&
                    currentFirst.value.length > 1 && currentSecond.value.length >= 6
                ) {
                    val controller = this.receiver as R0?
                    if (controller != null) {
                        (controller as q0_2).a()
                    }
                }
                // Previous values are copied even when nothing fired, so each run compares against
                // the one before it.
                previousFirst.value = currentFirst.value
                previousSecond.value = currentSecond.value
                return Unit
            }

            3 -> {
                val loadFailed = this.arg4 as Y_2<Boolean>
                result.getOrThrow()
                try {
                    val context = this.arg1 as Context
                    val uri = this.arg2 as Uri
                    // A null descriptor and a thrown exception both end with loadFailed set, the
                    // latter through the catch below.
                    val parcelFileDescriptor = context.contentResolver.openFileDescriptor(uri, "r")
                    if (parcelFileDescriptor == null) {
                        loadFailed.value = true
                        return Unit
                    }
                    val pageCount = this.arg3 as Y_2<Int>

                    // use closes the renderer and then the descriptor, even if reading pageCount
                    // throws.
                    parcelFileDescriptor.use {
                        PdfRenderer(parcelFileDescriptor).use { pdfRenderer ->
                            pageCount.value = pdfRenderer.pageCount
                        }
                    }
                } catch (e: Exception) {
                    // Any Exception, such as PdfRenderer rejecting a file that is not a readable
                    // PDF, marks the load as failed.
                    loadFailed.value = true
                }
                return Unit
            }

            4 -> {
                result.getOrThrow()

                val coroutine = this.receiver as CoroutineScope
                val query = this.arg1 as String
                val firstState = this.arg2 as Y_2<*>
                val secondState = this.arg3 as Y_2<*>
                val thirdState = this.arg4 as Y_2<*>
                W3.g_2.a
                // launch returns at once, so this lambda completes before the child that uses
                // query and the three states finishes.
                coroutine.launch(
                    block = r0_2(query, firstState, secondState, thirdState, null, 20)
                            as suspend CoroutineScope.() -> Unit
                )
                return Unit
            }

            else -> {
                result.getOrThrow()

                // A null receiver skips formatting and leaves result2 unchanged.
                val millis = this.receiver as Long?
                if (millis != null) {
                    val timeFormatter = this.arg1 as Z.A_2
                    val timeFormat = this.arg2 as Z.G_2
                    val defaultLocale = this.arg3 as Locale
                    val result2 = this.arg4 as Y_2<y_2>

                    // The formatted text goes into y_2 together with M_2.b when it is empty, and
                    // otherwise with E_2.b given the length twice, e.g. E_2.b(5, 5) for five
                    // characters.
                    val value = timeFormatter.a(millis, timeFormat.c, defaultLocale)
                    val fieldValue = y_2(
                        4, if (value.length == 0) M_2.b else E_2.b(value.length, value.length), value
                    )
                    Y.R0.a
                    result2.value = fieldValue
                }
                return Unit
            }
        }
    }
}
