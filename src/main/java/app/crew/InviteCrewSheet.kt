/*
 * Draws the body of a crew-invite sheet inside a column. It shows a title, a row with name and
 * contact fields, an email field and a role dropdown. Below them come either a no-keys warning
 * card or a count of free keys, an optional error line and a send button. Every input and flag
 * arrives as a constructor value, and the MutableState fields are read to draw and written by the
 * callbacks. Each text edit or role pick clears draftState, the error text shown above the button,
 * and pressing send logs a breadcrumb and launches MultiActionCoroutine in scope.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.crew

import androidx.compose.ui.materialize
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Typography
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import Y.*
import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.filled.Warning
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.MutableState as Y_2
import kotlinx.coroutines.CoroutineScope
import licensing.ComposerOutlines
import app.repository.LicensingRepository
import app.kiosk.analytics.Breadcrumbs
import app.timeclock.ui.MultiActionCoroutine
import kotlinx.coroutines.launch
import b0.*
import j0.*

internal class InviteCrewSheet(
    val readOnly: Boolean,
    val emailField: Y_2<String>,
    val isNewMember: Boolean,
    val availableKeys: Int,
    val keyType: String,
    val roleState: Y_2<String>,
    val scope: CoroutineScope,
    val repository: LicensingRepository,
    val memberId: String,
    val nameState: Y_2<String>,
    val contactState: Y_2<String>,
    val memberKey: String,
    val inviteCode: String,
    val token: String,
    val onSubmit: () -> Unit,
    val draftState: Y_2<String?>,
    val visibleState: Y_2<Boolean>,
    val crewMembers: List<String>,
    val context: Context,
    val confirmed: Y_2<Boolean>,
) : (ColumnScope, b0.m_2, Int) -> Unit {
    override fun invoke(columnScope: ColumnScope, composer: b0.m_2, changed: Int) {
        // When changed masked with 0x11 equals 16 (for example changed = 0x10) and composer.F()
        // returns true, the body calls W() and draws nothing. Any other combination draws the
        // whole sheet.
        if ((changed and 0x11) == 16 && (composer as b0.r_2).F()) {
            composer.W()
        } else {
            val spacingLarge = 16f
            val modifier = Modifier
            val columnModifier = z.e_2.F(z.e_2.D(modifier, spacingLarge, 0.0f, 2), 0.0f, 0.0f, 0.0f, 32f, 7)
            val columnPolicy = z.v_2.a(Arrangement.Top, Alignment.Start, composer, 0)
            val impl = composer as b0.r_2
            val keyHash = impl.T.hashCode()
            val localMap = impl.m()
            val columnMaterialized = composer.materialize(columnModifier)
            // The same constructor and setter values are reused for the row below, so the column
            // and the row are emitted the same way.
            val constructor = P0.f_2.b
            // Column node: create or reuse it, then apply policy, locals, key hash and modifier
            impl.g0()
            if (impl.S) {
                impl.l(constructor)
            } else {
                impl.q0()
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
            // The title and the body texts all read Typography through typographyLocal, so they
            // follow the surrounding theme.
            val titleStyle = (impl.k(typographyLocal) as Typography).titleLarge
            Y.d6_2.b("Invite Crew Member", z.e_2.F(modifier, 0.0f, 0.0f, 0.0f, spacingLarge, 7), 0L, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, titleStyle, composer, 54, 0, 131068)

            // Name and contact fields share a row
            val rowModifier = z.H0_2.d(modifier, 1.0f)
            // Used both as the gap between the two row fields and as the height of the spacer
            // after the dropdown.
            val spacingSmall = 8f
            val rowPolicy = z.A0_2.a(z.k_2.h(spacingSmall), Alignment.Top, composer, 6)
            val rowKeyHash = impl.T.hashCode()
            val rowLocalMap = impl.m()
            val rowMaterialized = composer.materialize(rowModifier)
            impl.g0()
            if (impl.S) {
                impl.l(constructor)
            } else {
                impl.q0()
            }
            b0.s_2.z(setMeasurePolicy, composer, rowPolicy)
            b0.s_2.z(setLocalMap, composer, rowLocalMap)
            ComposerOutlines.setCompositeKeyHash(rowKeyHash, composer, setKeyHash, composer, applyKeyHash)
            b0.s_2.z(setModifier, composer, rowMaterialized)

            val nameText = nameState.value
            val nameKeyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Words)
            if (!(1.0f > 0.0)) {
                A.a_2.a("invalid weight; must be greater than zero")
            }
            val nameWeight = z.k0_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
            impl.c0(-318130866)
            // A new name callback is built and passed to impl.n0 only when impl.g(nameState) is
            // true or impl.Q() returned the empty marker. Otherwise the stored lambda is reused on
            // later passes.
            val nameChanged = impl.g(nameState)
            var nameCallback = impl.Q()
            val empty = b0.l_2.a
            if (nameChanged || nameCallback === empty) {
                // Each edit also sets draftState to null, so a shown error disappears as soon as
                // the user types.
                nameCallback = { v: String -> nameState.value = v; draftState.value = null }
                impl.n0(nameCallback)
            }
            val onNameChange = nameCallback as (String) -> Unit
            impl.q(false)
            Y.a4_2.b(nameText, onNameChange, nameWeight, false, false, null, ResetToggles.toggleA, null, null, null, null, null, false, null,
                nameKeyboardOptions, null, true, 0, 0, null, null, null, composer, 1572864, 12779520, 8224696)

            val contactText = contactState.value
            val contactKeyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Words)
            if (!(1.0f > 0.0)) {
                A.a_2.a("invalid weight; must be greater than zero")
            }
            val contactWeight = z.k0_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
            impl.c0(-318112019)
            val contactChanged = impl.g(contactState)
            var contactCallback = impl.Q()
            if (contactChanged || contactCallback === empty) {
                // Follows the same rule as the name field: the callback is reused unless
                // contactState changed, and each edit clears draftState.
                contactCallback = { v: String -> contactState.value = v; draftState.value = null }
                impl.n0(contactCallback)
            }
            val onContactChange = contactCallback as (String) -> Unit
            impl.q(false)
            Y.a4_2.b(contactText, onContactChange, contactWeight, false, false, null, ResetToggles.toggleB, null, null, null, null, null, false, null,
                contactKeyboardOptions, null, true, 0, 0, null, null, null, composer, 1572864, 12779520, 8224696)
            impl.q(true)

            val spacingMedium = 12f
            val emailText = Y.w_2.g(modifier, spacingMedium, composer, emailField) as String
            val emailBlank = emailField.value.isBlank()
            // The email field is flagged as an error only when its text is not blank and readOnly
            // is false. Blank text never flags it.
            val emailError = !emailBlank && !readOnly
            val emailModifier = z.H0_2.d(modifier, 1.0f)
            impl.c0(2095333023)
            val emailChanged = impl.g(emailField)
            var emailCallback = impl.Q()
            if (emailChanged || emailCallback === empty) {
                // Email edits clear draftState as well, like the other two fields.
                emailCallback = { v: String -> emailField.value = v; draftState.value = null }
                impl.n0(emailCallback)
            }
            val onEmailChange = emailCallback as (String) -> Unit
            impl.q(false)
            Y.a4_2.b(emailText, onEmailChange, emailModifier, false, false, null, ResetToggles.toggleC, null, null, null, null, null, emailError, null, null, null, true, 0,
                0, null, null, null, composer, 1573248, 12582912, 8249272)

            val expanded = Y.w_2.g(modifier, spacingMedium, composer, visibleState) as Boolean
            impl.c0(2095348634)
            var expandCallback = impl.Q()
            // This callback has no change check, so it is built once, when the slot holds the
            // empty marker, and reused after that.
            if (expandCallback === empty) {
                expandCallback = { v: Boolean -> visibleState.value = v }
                impl.n0(expandCallback)
            }
            val onExpandedChange = expandCallback as (Boolean) -> Unit
            impl.q(false)
            // The dropdown takes its open state from expanded and writes changes through
            // onExpandedChange. Its content offers crewMembers as the roles to choose from.
            Y.g2_2.a(expanded, onExpandedChange, null, j0.i_2.c(18319952, roleMenu(roleState, visibleState, crewMembers, draftState), composer), composer, 3120, 4)
            z.e_2.h(composer, z.H0_2.f(modifier, spacingSmall))

            // New members get the warning card, on the theme's errorContainer colour, in place of
            // the key count.
            if (isNewMember) {
                impl.c0(532502225)
                val buttonColors = Y.q4.w((impl.k(Y.A0_2.a) as androidx.compose.material3.ColorScheme).errorContainer.value.toLong(), composer)
                Y.q4.d(z.H0_2.d(modifier, 1.0f), null, buttonColors, null, null, j0.i_2.c(-828054151, noKeysCard(context, keyType), composer), composer, 196614,
                    26)
                impl.q(false)
            } else {
                impl.c0(534222229)
                // Only a count of exactly 1 drops the s. For example, 1 and keyType "Lead" give "1
                // Lead key available", while 0 and 3 give "0 Lead keys available" and "3 Lead keys
                // available".
                val keysText = availableKeys.toString() + " " + keyType + " key" + (if (availableKeys == 1) "" else "s") + " available"
                val bodyStyle = (impl.k(typographyLocal) as Typography).bodySmall
                val mutedColor = (impl.k(Y.A0_2.a) as androidx.compose.material3.ColorScheme).onSurfaceVariant.value.toLong()
                Y.d6_2.b(keysText, z.e_2.F(modifier, 4f, 0.0f, 0.0f, 0.0f, 14), mutedColor, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, bodyStyle, composer, 48, 0, 131064)
                impl.q(false)
            }

            impl.c0(2095455780)
            // The error line is drawn only while draftState holds text. Any edit or role pick sets
            // it back to null, which removes the line.
            if (draftState.value != null) {
                val errorText = (Y.w_2.g(modifier, spacingSmall, composer, draftState) as String?)!!
                val bodyStyle = (impl.k(typographyLocal) as Typography).bodySmall
                Y.d6_2.b(errorText, null, (impl.k(Y.A0_2.a) as androidx.compose.material3.ColorScheme).error.value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    bodyStyle, composer, 0, 0, 131066)
            }
            impl.q(false)
            z.e_2.h(composer, z.H0_2.f(modifier, spacingLarge))

            val nameBlank = nameState.value.isBlank()
            // The button is enabled only when the name is not blank, readOnly is true, isNewMember
            // is false and confirmed is false. A blank name, a new member or confirmed being true
            // disables it.
            val submitEnabled = !nameBlank && readOnly && !isNewMember && !confirmed.value
            val buttonModifier = z.H0_2.d(modifier, 1.0f)
            impl.c0(2095472287)
            // Each check is joined with `or`, which evaluates every operand instead of stopping at
            // the first true one, so each impl.g and impl.i call runs on every pass. A change in
            // any of these values rebuilds the send callback.
            val keysChanged = impl.g(emailField) or impl.g(roleState) or impl.i(scope) or impl.i(repository) or
                impl.g(memberId) or impl.g(keyType) or impl.g(nameState) or impl.g(contactState) or
                impl.g(memberKey) or impl.g(inviteCode) or impl.g(token) or impl.g(onSubmit)
            var submitCallback = impl.Q()
            // The send callback logs the trimmed email and the role before launching. The launched
            // Job is not kept.
            if (keysChanged || submitCallback === empty) {
                // The invite variant (4) of app.pricing.ui.SuspendActionLauncher, written in place:
                // the invite runs as MultiActionCoroutine kind 3.
                submitCallback = {
                    Breadcrumbs.addBreadcrumb("licensing", "Send crew invite: email=" + emailField.value.trim() + ", role=" + roleState.value)
                    scope.launch(block = MultiActionCoroutine(repository, memberId, keyType, memberKey, inviteCode, token, onSubmit, confirmed, draftState, emailField, roleState, nameState, contactState))
                }
                impl.n0(submitCallback)
            }
            val onInvite = submitCallback as () -> Unit
            impl.q(false)
            // The label lambda reads confirmed, so the flag that disables sending also swaps the
            // label to the progress view.
            Y.q4.b(onInvite, buttonModifier, submitEnabled, null, null, null, null, null, j0.i_2.c(-1640382794, sendInviteLabel(confirmed), composer), composer, 805306416,
                504)
            impl.q(true)
        }
    }

    // The role picker's content (app.changeorders.ui.DropdownMenuContent kind 2 and its menu,
    // written in place): a read-only field labelled Role and one menu item a role; picking one
    // closes the menu and clears the error.
    @OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
    private fun roleMenu(
        roleState: Y_2<String>, visibleState: Y_2<Boolean>, roles: List<String>, errorState: Y_2<String?>,
    ): @androidx.compose.runtime.Composable androidx.compose.material3.ExposedDropdownMenuBoxScope.() -> Unit = {
        androidx.compose.material3.OutlinedTextField(
            roleState.value, {},
            androidx.compose.ui.Modifier.menuAnchor(androidx.compose.material3.MenuAnchorType.PrimaryNotEditable).then(z.H0_2.d(androidx.compose.ui.Modifier, 1.0f)),
            readOnly = true,
            label = ResetToggles.toggleD as @androidx.compose.runtime.Composable () -> Unit,
            trailingIcon = { androidx.compose.material3.ExposedDropdownMenuDefaults.TrailingIcon(visibleState.value) },
        )
        ExposedDropdownMenu(visibleState.value, { visibleState.value = false }) {
            // An empty roles list gives an open menu with no items. The field's own change handler
            // ignores input, so the role then keeps its current value.
            for (role in roles) {
                androidx.compose.material3.DropdownMenuItem(text = { androidx.compose.material3.Text(role) }, onClick = {
                    roleState.value = role
                    visibleState.value = false
                    errorState.value = null
                })
            }
        }
    }

    // The card shown when no key of the role's type is free (app.actions.DetailSectionLambda
    // variant 16, written in place), with the purchase button (DiagnosticActions kind 10).
    private fun noKeysCard(context: Context, keyLabel: String): @androidx.compose.runtime.Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit = {
        androidx.compose.foundation.layout.Row(
            modifier = androidx.compose.ui.Modifier.padding(12.dp), verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
        ) {
            // The icon tint and first line use the error colour and the second line uses
            // onErrorContainer, to suit the errorContainer background chosen for the card.
            androidx.compose.material3.Icon(
                androidx.compose.material.icons.Icons.Filled.Warning, contentDescription = null,
                modifier = androidx.compose.ui.Modifier.size(20.dp), tint = androidx.compose.material3.MaterialTheme.colorScheme.error,
            )
            androidx.compose.foundation.layout.Spacer(androidx.compose.ui.Modifier.width(8.dp))
            // weight(1f) gives the texts whatever width the icon and button leave, which pushes
            // the purchase button to the end of the row.
            androidx.compose.foundation.layout.Column(modifier = androidx.compose.ui.Modifier.weight(1f)) {
                androidx.compose.material3.Text(
                    "No $keyLabel keys available", color = androidx.compose.material3.MaterialTheme.colorScheme.error,
                    style = androidx.compose.material3.MaterialTheme.typography.bodyMedium,
                )
                androidx.compose.material3.Text(
                    "Purchase more keys to send invitations.", color = androidx.compose.material3.MaterialTheme.colorScheme.onErrorContainer,
                    style = androidx.compose.material3.MaterialTheme.typography.bodySmall,
                )
            }
            // Remembered with context as its key, so the same purchase callback survives
            // recomposition and is rebuilt only when context changes.
            val onPurchase = androidx.compose.runtime.remember(context) { app.screen.DiagnosticActions(context, 10) as () -> Unit }
            androidx.compose.material3.TextButton(onClick = onPurchase) { androidx.compose.material3.Text("Purchase Keys") }
        }
    }

    // The send button's label (app.certification.ui.MaterialDeleteDialog kind 26, written in
    // place): a small spinner and "Sending..." while the invite goes out, else "Send Invite".
    private fun sendInviteLabel(sending: Y_2<Boolean>): @androidx.compose.runtime.Composable androidx.compose.foundation.layout.RowScope.() -> Unit = {
        if (sending.value) {
            // Shown only while sending is true, followed by an 8 dp gap before the text.
            androidx.compose.material3.CircularProgressIndicator(
                modifier = androidx.compose.ui.Modifier.size(18.dp), color = androidx.compose.material3.MaterialTheme.colorScheme.onPrimary, strokeWidth = 2.dp,
            )
            androidx.compose.foundation.layout.Spacer(modifier = androidx.compose.ui.Modifier.width(8.dp))
        }
        androidx.compose.material3.Text(text = if (sending.value) "Sending..." else "Send Invite")
    }
}
