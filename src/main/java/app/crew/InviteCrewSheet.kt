@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.crew


import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import actions.InviteSubmitAction
import android.content.Context
import app.callbacks.StateUpdateFunction
import app.actions.DetailSectionLambda
import kotlinx.coroutines.CoroutineScope
import licensing.ComposerOutlines
import app.repository.LicensingRepository
import app.changeorders.ui.DropdownMenuContent
import app.jobs.ui.TextStateSetter
import app.certification.ui.SurfaceDeleteAction

internal class InviteCrewSheet(
    val readOnly: Boolean,
    val emailField: MutableState<String>,
    val isNewMember: Boolean,
    val availableKeys: Int,
    val keyType: String,
    val roleState: MutableState<String>,
    val scope: CoroutineScope,
    val repository: LicensingRepository,
    val memberId: String,
    val nameState: MutableState<String>,
    val contactState: MutableState<String>,
    val memberKey: String,
    val inviteCode: String,
    val token: String,
    val onSubmit: () -> Unit,
    val draftState: MutableState<String?>,
    val visibleState: MutableState<Boolean>,
    val crewMembers: List<String>,
    val context: Context,
    val confirmed: MutableState<Boolean>,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(columnScope: ColumnScope, composer: Composer, changed: Int) {
        // When the bits 0x11 of changed equal exactly 16 and F() returns true, only W() runs and
        // nothing in this sheet is emitted.
        if ((changed and 0x11) == 16 && (composer as Composer).skipping) {
            composer.skipToGroupEnd()
        } else {
            val spacingLarge = 16f
            val modifier = Modifier
            val columnModifier = z.e_2.F(z.e_2.D(modifier, spacingLarge, 0.0f, 2), 0.0f, 0.0f, 0.0f, 32f, 7)
            val columnPolicy = z.v_2.a(z.k_2.c, Alignment.Start, composer, 0)
            val impl = composer as Composer
            val keyHash = impl.compoundKeyHash
            val localMap = impl.currentCompositionLocalMap
            val columnMaterialized = p0.a_2.c(composer, columnModifier)
            val constructor = P0.f_2.b
            // Column node: create or reuse it, then apply policy, locals, key hash and modifier
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(constructor)
            } else {
                impl.useNode()
            }
            val setMeasurePolicy = P0.f_2.f
            b0.s_2.z(setMeasurePolicy, composer, columnPolicy)
            val setLocalMap = P0.f_2.e
            b0.s_2.z(setLocalMap, composer, localMap)
            val setKeyHash = P0.f_2.g
            b0.s_2.p(composer, keyHash, setKeyHash)
            val applyKeyHash = P0.f_2.h
            b0.s_2.v(composer, applyKeyHash)
            val setModifier = P0.f_2.d
            b0.s_2.z(setModifier, composer, columnMaterialized)
            val typographyLocal = Y.N6_2.a
            val titleStyle = (impl.consume(typographyLocal) as Typography).titleLarge
            Y.d6_2.b("Invite Crew Member", z.e_2.F(modifier, 0.0f, 0.0f, 0.0f, spacingLarge, 7), 0L, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, titleStyle, composer, 54, 0, 131068)

            // Name and contact fields share a row
            val rowModifier = z.H0_2.d(modifier, 1.0f)
            val spacingSmall = 8f
            val rowPolicy = z.A0_2.a(z.k_2.h(spacingSmall), Alignment.Top, composer, 6)
            val rowKeyHash = impl.compoundKeyHash
            val rowLocalMap = impl.currentCompositionLocalMap
            val rowMaterialized = p0.a_2.c(composer, rowModifier)
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(constructor)
            } else {
                impl.useNode()
            }
            b0.s_2.z(setMeasurePolicy, composer, rowPolicy)
            b0.s_2.z(setLocalMap, composer, rowLocalMap)
            ComposerOutlines.setCompositeKeyHash(rowKeyHash, composer, setKeyHash, composer, applyKeyHash)
            b0.s_2.z(setModifier, composer, rowMaterialized)

            val nameText = nameState.value
            val nameKeyboardOptions = I.e0_2(2, 0, 0, 126)
            // The weight is the constant 1.0f, so this check never throws and the clamp below
            // never replaces it with Float.MAX_VALUE.
            if (!(1.0f > 0.0)) {
                A.a_2.a("invalid weight; must be greater than zero")
            }
            val nameWeight = z.k0_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
            impl.startReplaceGroup(-318130866)
            val nameChanged = impl.changed(nameState)
            var nameCallback = impl.rememberedValue()
            val empty = Composer.Empty
            // The stored callback is reused across passes. A new StateUpdateFunction is built only
            // when g reports nameState changed or Q returns the empty sentinel.
            if (nameChanged || nameCallback === empty) {
                nameCallback = StateUpdateFunction(nameState, draftState, 14)
                impl.updateRememberedValue(nameCallback)
            }
            val onNameChange = nameCallback as (String) -> Unit
            impl.endReplaceGroup()
            Y.a4_2.b(nameText, onNameChange, nameWeight, false, false, null, `ComposableSingletons$PermissionsKt`.nameLabel, null, null, null, null, null, false, null,
                nameKeyboardOptions, null, true, 0, 0, null, null, null, composer, 1572864, 12779520, 8224696)

            val contactText = contactState.value
            val contactKeyboardOptions = I.e0_2(2, 0, 0, 126)
            if (!(1.0f > 0.0)) {
                A.a_2.a("invalid weight; must be greater than zero")
            }
            val contactWeight = z.k0_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
            impl.startReplaceGroup(-318112019)
            val contactChanged = impl.changed(contactState)
            var contactCallback = impl.rememberedValue()
            if (contactChanged || contactCallback === empty) {
                contactCallback = StateUpdateFunction(contactState, draftState, 15)
                impl.updateRememberedValue(contactCallback)
            }
            val onContactChange = contactCallback as (String) -> Unit
            impl.endReplaceGroup()
            Y.a4_2.b(contactText, onContactChange, contactWeight, false, false, null, `ComposableSingletons$PermissionsKt`.contactLabel, null, null, null, null, null, false, null,
                contactKeyboardOptions, null, true, 0, 0, null, null, null, composer, 1572864, 12779520, 8224696)
            // q(true) ends the row node begun above, so the email field after it goes into the
            // column, not the row.
            impl.endNode()

            val spacingMedium = 12f
            val emailText = Y.w_2.g(modifier, spacingMedium, composer, emailField) as String
            val emailBlank = emailField.value.isBlank()
            val emailError = !emailBlank && !readOnly
            val emailModifier = z.H0_2.d(modifier, 1.0f)
            impl.startReplaceGroup(2095333023)
            val emailChanged = impl.changed(emailField)
            var emailCallback = impl.rememberedValue()
            if (emailChanged || emailCallback === empty) {
                emailCallback = StateUpdateFunction(emailField, draftState, 16)
                impl.updateRememberedValue(emailCallback)
            }
            val onEmailChange = emailCallback as (String) -> Unit
            impl.endReplaceGroup()
            Y.a4_2.b(emailText, onEmailChange, emailModifier, false, false, null, `ComposableSingletons$PermissionsKt`.emailLabel, null, null, null, null, null, emailError, null, null, null, true, 0,
                0, null, null, null, composer, 1573248, 12582912, 8249272)

            val expanded = Y.w_2.g(modifier, spacingMedium, composer, visibleState) as Boolean
            impl.startReplaceGroup(2095348634)
            var expandCallback = impl.rememberedValue()
            // No key is checked here, so the TextStateSetter built on the first pass keeps the
            // visibleState it was given for as long as the slot holds it.
            if (expandCallback === empty) {
                expandCallback = TextStateSetter(visibleState, 2)
                impl.updateRememberedValue(expandCallback)
            }
            val onExpandedChange = expandCallback as (Boolean) -> Unit
            impl.endReplaceGroup()
            Y.g2_2.a(expanded, onExpandedChange, null, j0.i_2.c(18319952, DropdownMenuContent(roleState, visibleState, crewMembers, draftState), composer), composer, 3120, 4)
            z.e_2.h(composer, z.H0_2.f(modifier, spacingSmall))

            if (isNewMember) {
                // Each branch opens its own group with a distinct key, so switching isNewMember
                // swaps one group for the other.
                impl.startReplaceGroup(532502225)
                val buttonColors = Y.q4.w(Y.z0_2.y(impl.consume(Y.A0_2.a) as ColorScheme), composer)
                Y.q4.d(z.H0_2.d(modifier, 1.0f), null, buttonColors, null, null, j0.i_2.c(-828054151, DetailSectionLambda(16, context, keyType), composer), composer, 196614,
                    26)
                impl.endReplaceGroup()
            } else {
                impl.startReplaceGroup(534222229)
                // For example, 1 and keyType "seat" give "1 seat key available". Any other count,
                // including 0, takes the plural, as in "3 seat keys available".
                val keysText = availableKeys.toString() + " " + keyType + " key" + (if (availableKeys == 1) "" else "s") + " available"
                val bodyStyle = (impl.consume(typographyLocal) as Typography).bodySmall
                val mutedColor = Y.z0_2.s(impl.consume(Y.A0_2.a) as ColorScheme)
                Y.d6_2.b(keysText, z.e_2.F(modifier, 4f, 0.0f, 0.0f, 0.0f, 14), mutedColor, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, bodyStyle, composer, 48, 0, 131064)
                impl.endReplaceGroup()
            }

            impl.startReplaceGroup(2095455780)
            if (draftState.value != null) {
                val errorText = (Y.w_2.g(modifier, spacingSmall, composer, draftState) as String?)!!
                val bodyStyle = (impl.consume(typographyLocal) as Typography).bodySmall
                Y.d6_2.b(errorText, null, Y.z0_2.w(impl.consume(Y.A0_2.a) as ColorScheme), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    bodyStyle, composer, 0, 0, 131066)
            }
            // q(false) sits outside the if, so it pairs with the c0 above on every pass, whether
            // or not the text is shown.
            impl.endReplaceGroup()
            z.e_2.h(composer, z.H0_2.f(modifier, spacingLarge))

            val nameBlank = nameState.value.isBlank()
            // Submit is enabled only when the name is non-blank, readOnly is true, isNewMember is
            // false and confirmed is false. Email and contact text do not gate it.
            val submitEnabled = !nameBlank && readOnly && !isNewMember && !confirmed.value
            val buttonModifier = z.H0_2.d(modifier, 1.0f)
            impl.startReplaceGroup(2095472287)
            // Plain or is used, not ||, so every g and i check runs on every pass, even after an
            // earlier one has already reported a change.
            val keysChanged = impl.changed(emailField) or impl.changed(roleState) or impl.changedInstance(scope) or impl.changedInstance(repository) or
                impl.changed(memberId) or impl.changed(keyType) or impl.changed(nameState) or impl.changed(contactState) or
                impl.changed(memberKey) or impl.changed(inviteCode) or impl.changed(token) or impl.changed(onSubmit)
            var submitCallback = impl.rememberedValue()
            if (keysChanged || submitCallback === empty) {
                submitCallback = InviteSubmitAction(scope, emailField, roleState, repository, memberId, keyType, memberKey, inviteCode, token, onSubmit, confirmed, draftState, nameState, contactState)
                impl.updateRememberedValue(submitCallback)
            }
            val onInvite = submitCallback as () -> Unit
            impl.endReplaceGroup()
            Y.q4.b(onInvite, buttonModifier, submitEnabled, null, null, null, null, null, j0.i_2.c(-1640382794, SurfaceDeleteAction(confirmed, 26), composer), composer, 805306416,
                504)
            // q(true) ends the column node begun at the top of the else branch.
            impl.endNode()
        }
    }
}
