/*
 * Draws a password setup form and wires it to a submit action. PasswordSetupScreen is a
 * three-argument function object, and its one constructor fixes variant 0. invoke takes padding, a
 * composer and change bits, then emits a single column node holding the logo image, heading and
 * intro strings, the account text, password and confirmation entries, an optional error line and a
 * submit control. The caller owns the password and confirmation states and updates them through
 * remembered setter lambdas, while the validation flags are recomputed from their current values
 * on every composition.
 */
@file:OptIn(InternalComposeApi::class)

package app.auth2

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.materialize
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.material3.Typography
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import Y.A0_2
import app.auth.AuthRepository
import app.components.StateTextLambda
import app.common.ProgressButtonContent as StateContentLambda
import app.auth2.EmailPasswordLambdas as AuthComposables
import androidx.compose.material3.ColorScheme
import Y.*
import app.forms.TwoStateTextLambda
import app.setup.SubmitPasswordAction
import app.repository.e0_2
import kotlinx.coroutines.CoroutineScope
import app.ui4.c5_2
import z.H0_2
import z.V
import Y.N6_2
import Y.a4_2
import Y.d6_2
import Y.q4

/**
 * Holds every input in a field set by the constructor; invoke casts each field back to its
 * concrete type at use, so a wrong type fails only when the form is composed.
 */
class PasswordSetupScreen : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Selects the arm of invoke; the constructor sets 0, and any other value makes invoke return
     * Unit without emitting anything.
     */
    val variant: Int
    /**
     * Password text state, read as a String; its remembered setter is keyed on this instance.
     */
    val primaryState: MutableState<Any?>
    /**
     * Scope handed to SubmitPasswordAction; a different instance rebuilds that action.
     */
    val scope: CoroutineScope
    /**
     * Account text passed first to the first entry call, whose change handler discards input.
     */
    val primaryText: String
    /**
     * extraArg, actionArg and serviceArg hold the AuthRepository, the completion callback and the
     * SnackbarHostState, and each is cast back before use.
     */
    val extraArg: Any?
    val actionArg: Any?
    val serviceArg: Any?
    val secondaryState: MutableState<Any?>
    /**
     * Error message state, read as a nullable String; a non-null value means the error line is
     * composed.
     */
    val flagState: MutableState<Any?>
    /**
     * Loading state, read as a Boolean; true makes canSubmit false and is passed to the submit
     * content lambda.
     */
    val tertiaryState: MutableState<Any?>


    @Suppress("UNCHECKED_CAST")
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (variant) {
            0 -> {
                val padding = scopeArg as PaddingValues
                val composer = composerArg as Composer
                // changedArg must be a Number; its Int value seeds the dirty bits.
                val changed = (changedArg as Number).toInt()
                // The bits under mask 6 are filled in only when the caller left them zero: 4 if
                // composer.changed(padding) is true, otherwise 2. Example: changed = 0 and g true gives
                // dirty = 4.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(padding)) 4 else 2) else changed
                // When dirty and 0x13 equals 18 and composer.skipping holds, no UI is emitted and only
                // composer.skipToGroupEnd() runs.
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The column modifier starts from H0_2.c with the incoming padding and passes
                    // through t.n_2.q with t.n_2.p(composer) and true; paddedModifier then adds
                    // the 20f spacing.
                    val columnModifier = t.n_2.q(z.e_2.u(z.e_2.A(H0_2.c, padding)), t.n_2.p(composer), true)
                    val spacing = 20f
                    val paddedModifier = z.e_2.B(columnModifier, spacing)
                    val arrangement = Arrangement.Center
                    // These casts throw ClassCastException if the constructor received other
                    // types, and they run only on the composed path.
                    val authRepository = extraArg as AuthRepository
                    val onPasswordSet = actionArg as () -> Any?
                    val hostState = serviceArg as SnackbarHostState
                    // The measure policy pairs Arrangement.Center with Alignment.Start; the key
                    // hash and composition-local map are read before the node starts.
                    val measurePolicy = z.v_2.a(arrangement, Alignment.Start, composer, 6)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(paddedModifier)
                    val nodeFactory = P0.f_2.b
                    // Emits the column node, creating it on first composition
                    composer.startReusableNode()
                    // A node is created only while composer.inserting is true; otherwise the
                    // existing node is reused, and composer.endNode() at the end closes it.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    // These calls pass the measure policy, the local map, the key hash and the
                    // materialized modifier, each with a P0.f_2 field, right after the node is
                    // started.
                    b0.s_2.z(P0.f_2.f, composer, measurePolicy)
                    b0.s_2.z(P0.f_2.e, composer, localMap)
                    b0.s_2.p(composer, keyHash, P0.f_2.g)
                    b0.s_2.v(composer, P0.f_2.h)
                    b0.s_2.z(P0.f_2.d, composer, materialized)
                    val logo = c5_2.a(composer, 2131165271)
                    val baseModifier = Modifier
                    val logoModifier = H0_2.n(baseModifier, 120f)
                    val centered = Alignment.CenterHorizontally
                    // The image gets a 120f size modifier combined with horizontal centering, plus
                    // its content description string.
                    t.n_2.c(logo, "Northfield logo", logoModifier.then(V(centered)), null, null, 0.0f, composer, 56, 120)
                    z.e_2.h(composer, H0_2.f(baseModifier, 24f))
                    val typographyLocal = N6_2.a
                    val titleStyle = (composer.consume(typographyLocal) as Typography).headlineSmall
                    d6_2.b(
                        "Set your password", V(centered), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, titleStyle, composer, 6, 0, 131068
                    )
                    val smallSpacing = 8f
                    z.e_2.h(composer, H0_2.f(baseModifier, smallSpacing))
                    val bodyStyle = (composer.consume(typographyLocal) as Typography).bodyMedium
                    val colorsLocal = A0_2.a
                    d6_2.b(
                        "Welcome to Northfield! Set a password to complete your account setup.", null,
                        (composer.consume(colorsLocal) as ColorScheme).onSurfaceVariant.value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        bodyStyle, composer, 6, 0, 131066
                    )
                    val accountModifier = e0_2.p(baseModifier, spacing, composer, baseModifier, 1.0f)
                    // Each remembered handler follows one pattern: read composer.rememberedValue(), build and store
                    // with composer.n0 on the sentinel Composer.Empty or a changed input. Every composer.c0 is
                    // closed by composer.endReplaceGroup(), so keep the pairs balanced when moving steps.
                    composer.startReplaceGroup(-546282143)
                    var accountChange = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (accountChange === empty) {
                        // The stored handler ignores its argument, so the account text passed in
                        // never changes through it; the group has no inputs, so it is built once.
                        accountChange = { _: Any? -> }
                        composer.updateRememberedValue(accountChange)
                    }
                    val onAccountChange = accountChange as Function1<Any?, Any?>
                    composer.endReplaceGroup()
                    val accountFieldLabel = AuthComposables.emailLambda
                    a4_2.b(
                        primaryText, onAccountChange, accountModifier, false, true, null, accountFieldLabel, null,
                        null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composer,
                        1600944, 12582912, 8257440
                    )
                    val passwordState = primaryState
                    val password = Y.w_2.g(baseModifier, 12f, composer, passwordState) as String
                    val passwordTransformation = PasswordVisualTransformation()
                    val passwordKeyboard = KeyboardOptions(keyboardType = KeyboardType.Password)
                    // Too short means non-empty and under six characters: "" gives false, so an
                    // empty entry is not flagged; "abc" gives true and "abcdef" gives false.
                    val passwordTooShort = (passwordState.value as String).length > 0 &&
                        (passwordState.value as String).length < 6
                    val passwordModifier = H0_2.d(baseModifier, 1.0f)
                    composer.startReplaceGroup(-546270768)
                    // The setter is keyed on the state instance and rebuilt only when a different
                    // MutableState arrives, so its identity stays stable across recompositions.
                    val passwordChanged = composer.changed(passwordState)
                    var passwordChange = composer.rememberedValue()
                    if (passwordChanged || passwordChange === empty) {
                        passwordChange = { value: Any? -> passwordState.value = value }
                        composer.updateRememberedValue(passwordChange)
                    }
                    val onPasswordChange = passwordChange as Function1<Any?, Any?>
                    composer.endReplaceGroup()
                    a4_2.b(
                        password, onPasswordChange, passwordModifier, false, false, null,
                        AuthComposables.passwordLambda, null, null, null, null,
                        j0.i_2.c(605242220, StateTextLambda(passwordState, 26), composer), passwordTooShort,
                        passwordTransformation, passwordKeyboard, null, true, 0, 0, null, null, null, composer,
                        1573248, 12779904, 8196024
                    )
                    val confirmState = secondaryState
                    val confirmPassword = Y.w_2.g(baseModifier, smallSpacing, composer, confirmState) as String
                    val confirmTransformation = PasswordVisualTransformation()
                    val confirmKeyboard = KeyboardOptions(keyboardType = KeyboardType.Password)
                    // Mismatch needs a non-empty confirmation that differs from the password:
                    // password "secret1" with confirmation "secret" gives true, and an empty
                    // confirmation gives false.
                    val mismatch = (confirmState.value as String).length > 0 &&
                        (confirmState.value as String) != (passwordState.value as String)
                    val confirmModifier = H0_2.d(baseModifier, 1.0f)
                    composer.startReplaceGroup(-546246857)
                    val confirmChanged = composer.changed(confirmState)
                    var confirmChange = composer.rememberedValue()
                    if (confirmChanged || confirmChange === empty) {
                        confirmChange = { value: Any? -> confirmState.value = value }
                        composer.updateRememberedValue(confirmChange)
                    }
                    val onConfirmChange = confirmChange as Function1<Any?, Any?>
                    composer.endReplaceGroup()
                    val confirmFieldLabel = AuthComposables.confirmPasswordLambda
                    // TwoStateTextLambda receives both the confirmation and the password state.
                    val confirmSupport = j0.i_2.c(-2136637715, TwoStateTextLambda(confirmState, passwordState, 3), composer)
                    a4_2.b(
                        confirmPassword, onConfirmChange, confirmModifier, false, false, null, confirmFieldLabel,
                        null, null, null, null, confirmSupport, mismatch, confirmTransformation, confirmKeyboard,
                        null, true, 0, 0, null, null, null, composer, 1573248, 12779904, 8196024
                    )
                    // The group wraps the conditional error line so the slot layout after it
                    // matches whether or not a message exists; keep start and end outside the if.
                    composer.startReplaceGroup(-546225575)
                    val errorState = flagState
                    if ((errorState.value as String?) != null) {
                        val errorText = Y.w_2.g(baseModifier, 10f, composer, errorState) as String?
                        d6_2.b(
                            errorText!!, null, (composer.consume(colorsLocal) as ColorScheme).error.value.toLong(), 0L, null, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, (composer.consume(typographyLocal) as Typography).bodyMedium, composer, 0, 0, 131066
                        )
                    }
                    composer.endReplaceGroup()
                    z.e_2.h(composer, H0_2.f(baseModifier, spacing))
                    // Example: "secret1" in both entries with loading false gives canSubmit true;
                    // "secret" against "secret1" gives false even though both are long enough.
                    val passwordLength = (passwordState.value as String).length
                    val loadingState = tertiaryState
                    // Submitting needs at least six characters, a matching confirmation and no request running
                    val canSubmit = passwordLength >= 6 &&
                        (passwordState.value as String) == (confirmState.value as String) &&
                        !(loadingState.value as Boolean)
                    val buttonModifier = H0_2.d(baseModifier, 1.0f)
                    composer.startReplaceGroup(-546213212)
                    // Only scope, authRepository, passwordState and onPasswordSet are keys;
                    // errorState, loadingState and hostState come from whichever composition built
                    // the stored action.
                    val submitChanged = composer.changedInstance(scope) or composer.changedInstance(authRepository) or composer.changed(passwordState) or
                        composer.changed(onPasswordSet)
                    var submitAction = composer.rememberedValue()
                    if (submitChanged || submitAction === empty) {
                        // The action receives the password state but not the confirmation state.
                        val action = SubmitPasswordAction(
                            scope, errorState, loadingState, authRepository, passwordState, hostState,
                            onPasswordSet, 4
                        )
                        composer.updateRememberedValue(action)
                        submitAction = action
                    }
                    val onSubmit = submitAction as () -> Any?
                    composer.endReplaceGroup()
                    // canSubmit and StateContentLambda over the loading state are both recomputed
                    // from current state on every composition before reaching q4.b.
                    q4.b(
                        onSubmit, buttonModifier, canSubmit, null, null, null, null, null,
                        j0.i_2.c(1403583422, StateContentLambda(loadingState, 6), composer), composer,
                        805306416, 504
                    )
                    // Closes the node opened by composer.startReusableNode(); all children above
                    // must be emitted before this call.
                    composer.endNode()
                }
                // The skipped path and the composed path both return Unit.
                return Unit
            }

            // Variant 1 (the stock movement sheet) stands in PasswordSetupScreen.2.kt, left out: no file
            // constructs it.
            else -> return Unit
        }
    }

    /**
     * Maps the named arguments onto the generic fields: the password state becomes primaryState,
     * the confirmation becomes secondaryState, the error becomes flagState and loading becomes
     * tertiaryState.
     */
    constructor(
        accountText: String,
        passwordState: MutableState<Any?>,
        confirmPasswordState: MutableState<Any?>,
        scope: CoroutineScope,
        authRepository: AuthRepository,
        onPasswordSet: () -> Any?,
        errorState: MutableState<Any?>,
        loadingState: MutableState<Any?>,
        hostState: SnackbarHostState
    ) {
        variant = 0
        primaryText = accountText
        primaryState = passwordState
        secondaryState = confirmPasswordState
        this.scope = scope
        extraArg = authRepository
        actionArg = onPasswordSet
        flagState = errorState
        tertiaryState = loadingState
        serviceArg = hostState
    }
}
