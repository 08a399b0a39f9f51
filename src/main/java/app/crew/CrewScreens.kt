/*
 * Builds the crew management screen and the composables it is made of. CrewScreen remembers a
 * coroutine scope, a LicensingRepository, the AppDatabase and several MutableStates. It passes a
 * loader keyed on accountId that receives the organisation name, role name and invite status
 * holders, and it reads the licence summary, active members and pending invites from flows. It
 * narrows the member list by role, builds one CrewListContent for the lazy list, and draws the
 * member overview, admin invite, edit role and revoke access overlays from the same show flags and
 * selectedMember it gave that content. CrewMemberCard, SeatUsageRow, LicenseSummaryCard and
 * InviteRow draw single rows or cards, and the private helpers supply their inner slots.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.crew

import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.material3.Typography
import app.roles.RoleAccess

import Y.*
import Y.A0_2
import Y.J2_2
import Y.N6_2
import Y.d6_2
import Y.o3_2
import Y.q4
import android.content.Context
import app.cards.MemberOverviewContent
import app.crewlist.CrewListContent
import app.util.CardComposable
import app.repository.LicenseSummary
import app.repository.LicensingRepository
import app.timeclock.ui.ClockOutContextLoader
import app.timeclock.ui.CrewMemberContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.kiosk.session.PermissionStates
import app.ui4.AdminInviteDialog
import app.ui4.showCrewMemberDialog
import app.ui4.showRevokeAccessDialog
import b0.Composer
import b0.ComposerImpl
import b0.K_2
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import room.AppDatabase
import room.licensing.CrewInviteEntity
import room.schedule.CrewMemberEntity
import z.H0_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import b0.*
import j0.*

@Suppress("UNCHECKED_CAST")
object CrewScreens {
    // The changed argument holds three 3-bit slots: accountId in bits 1-3 (4 changed, 2 same),
    // onNavigateToCrewMember in bits 4-6 (32/16) and onBack in bits 7-9 (256/128). Bit 0 is set by
    // the restart lambda at the end.
    @JvmStatic
    fun CrewScreen(changed: Int, onBack: () -> Unit, onNavigateToCrewMember: (String) -> Unit, composer: Composer, accountId: String) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(1506963406)
        val dirty = changed or (if (composerImpl.changed(accountId)) 4 else 2) or
            (if (composerImpl.changedInstance(onNavigateToCrewMember)) 32 else 16) or
            (if (composerImpl.changedInstance(onBack)) 256 else 128)
        // Mask 0x93 keeps bit 0 and the low bit of each slot, so 146 means all three arguments
        // came back the same. Only then, and only while the composer is skipping, is the body
        // skipped. Example: 2 | 16 | 128 = 146.
        if ((dirty and 0x93) == 146 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            // The Context read from LocalContext feeds the repository, the database and the list
            // content.
            val context = composerImpl.consume(LocalContext) as Context
            var scopeSlot = composerImpl.rememberedValue()
            // Remembered with no key, so the scope made through K_2.j is created once and reused
            // on later recompositions.
            if (scopeSlot === Composer.Empty) {
                scopeSlot = K_2.j(composerImpl)
                composerImpl.updateRememberedValue(scopeSlot)
            }
            val scope = scopeSlot as CoroutineScope
            composerImpl.startReplaceGroup(-1511020857)
            var repositorySlot = composerImpl.rememberedValue()
            if (repositorySlot === Composer.Empty) {
                // The repository is given the application context rather than the screen's
                // context.
                repositorySlot = LicensingRepository(context.applicationContext)
                composerImpl.updateRememberedValue(repositorySlot)
            }
            val repository = repositorySlot as LicensingRepository
            // Y.w_2.f takes false and the next group key and returns a slot that is checked
            // against Composer.Empty, as rememberedValue is above. Every state below follows this
            // pattern.
            var databaseSlot = Y.w_2.f(composerImpl, false, -1511019105)
            if (databaseSlot === Composer.Empty) {
                databaseSlot = AppDatabase.get(context)
                composerImpl.updateRememberedValue(databaseSlot)
            }
            val database = databaseSlot as AppDatabase
            var orgNameSlot = Y.w_2.f(composerImpl, false, -1511017394)
            if (orgNameSlot === Composer.Empty) {
                // These are the starting values until the loader writes: orgName "Your
                // Organization", roleName "Admin", and inviteStatus null.
                orgNameSlot = b0.s_2.r("Your Organization")
                composerImpl.updateRememberedValue(orgNameSlot)
            }
            val orgName = orgNameSlot as MutableState<String?>
            var roleNameSlot = Y.w_2.f(composerImpl, false, -1511015166)
            if (roleNameSlot === Composer.Empty) {
                roleNameSlot = b0.s_2.r("Admin")
                composerImpl.updateRememberedValue(roleNameSlot)
            }
            val roleName = roleNameSlot as MutableState<String?>
            var inviteStatusSlot = Y.w_2.f(composerImpl, false, -1511013272)
            if (inviteStatusSlot === Composer.Empty) {
                inviteStatusSlot = b0.s_2.r(null)
                composerImpl.updateRememberedValue(inviteStatusSlot)
            }
            val inviteStatus = inviteStatusSlot as MutableState<String?>
            composerImpl.q(false)
            composerImpl.startReplaceGroup(-1511010651)
            // accountBits == 4 means accountId was reported changed, and that rebuilds the loader
            // block. The same bits go to rememberRoleState as its changed argument.
            val accountBits = dirty and 0xe
            var loaderSlot = composerImpl.rememberedValue()
            if (accountBits == 4 || loaderSlot === Composer.Empty) {
                // ClockOutContextLoader's source 3: the business name, the first user's name and email.
                val contextLoader = ClockOutContextLoader(3, database, accountId, roleName as MutableState<Any?>, inviteStatus as MutableState<Any?>, orgName as MutableState<Any?>)
                val load: suspend CoroutineScope.() -> Unit = { contextLoader.load() }
                loaderSlot = load
                composerImpl.updateRememberedValue(loaderSlot)
            }
            val loader = loaderSlot as Function2<*, *, *>
            composerImpl.q(false)
            K_2.e(loader, composerImpl, accountId)
            val roleState = RoleAccess.rememberRoleState(accountId, composerImpl, accountBits)
            // Until the flows emit, summary reads LicenseSummary(0, 0, 0, 0), and members and
            // pending invites read empty lists.
            val summary = b0.s_2.f(repository.observeLicenseKeys(accountId), LicenseSummary(0, 0, 0, 0), null, composerImpl, 0, 2)
            val flow: Flow<List<CrewMemberEntity>> = database.crewMemberDao().listActiveMembers(accountId)
            val members = b0.s_2.f(flow, emptyList<CrewMemberEntity>(), null, composerImpl, 48, 2)
            val memberList = members.value as List<*>
            val isAdmin = roleState.isAdmin
            val role = roleState.role
            composerImpl.startReplaceGroup(-1510987664)
            // The visible list is recomputed only when the member list, isAdmin or role changes;
            // otherwise the remembered list is reused.
            val membersChanged = composerImpl.changed(memberList) or composerImpl.changed(isAdmin) or composerImpl.changed(role)
            var visibleSlot = composerImpl.rememberedValue()
            if (membersChanged || visibleSlot === Composer.Empty) {
                // Example: with members whose roles are ADMIN, CREW, SUB and FOREMAN, an admin
                // gets all four. Anyone else gets the CREW and SUB rows in their original order.
                if (roleState.isAdmin) {
                    visibleSlot = members.value as List<*>
                } else {
                    // Non-admins only see crew and sub members.
                    val filtered = ArrayList<Any?>()
                    visibleSlot = filtered
                    for (item in members.value as List<*>) {
                        val member = item as CrewMemberEntity
                        if (member.role == "CREW" || member.role == "SUB") {
                            filtered.add(item)
                        }
                    }
                }
                composerImpl.updateRememberedValue(visibleSlot)
            }
            val visibleMembers = visibleSlot as List<*>
            composerImpl.q(false)
            val pendingInvites = b0.s_2.f(repository.crewInviteDao.listPending(accountId), emptyList<CrewInviteEntity>(), null, composerImpl, 48, 2)
            composerImpl.startReplaceGroup(-1510977696)
            // These five states are remembered with no key and never rebuilt here. They therefore
            // keep their values across recompositions, including after accountId changes.
            var showAdminInviteSlot = composerImpl.rememberedValue()
            if (showAdminInviteSlot === Composer.Empty) {
                showAdminInviteSlot = b0.s_2.r(false)
                composerImpl.updateRememberedValue(showAdminInviteSlot)
            }
            val showAdminInvite = showAdminInviteSlot as MutableState<Boolean>
            var selectedMemberSlot = Y.w_2.f(composerImpl, false, -1510975790)
            if (selectedMemberSlot === Composer.Empty) {
                selectedMemberSlot = b0.s_2.r(null)
                composerImpl.updateRememberedValue(selectedMemberSlot)
            }
            val selectedMember = selectedMemberSlot as MutableState<CrewMemberEntity?>
            var showOverviewSlot = Y.w_2.f(composerImpl, false, -1510973280)
            if (showOverviewSlot === Composer.Empty) {
                showOverviewSlot = b0.s_2.r(false)
                composerImpl.updateRememberedValue(showOverviewSlot)
            }
            val showOverview = showOverviewSlot as MutableState<Boolean>
            var showEditRoleSlot = Y.w_2.f(composerImpl, false, -1510971328)
            if (showEditRoleSlot === Composer.Empty) {
                showEditRoleSlot = b0.s_2.r(false)
                composerImpl.updateRememberedValue(showEditRoleSlot)
            }
            val showEditRole = showEditRoleSlot as MutableState<Boolean>
            var showRemoveSlot = Y.w_2.f(composerImpl, false, -1510969504)
            if (showRemoveSlot === Composer.Empty) {
                showRemoveSlot = b0.s_2.r(false)
                composerImpl.updateRememberedValue(showRemoveSlot)
            }
            val showRemove = showRemoveSlot as MutableState<Boolean>
            composerImpl.q(false)
            val contentPadding = z.e_2.e(0.0f, 8f, 1)
            val listModifier = H0_2.c
            composerImpl.startReplaceGroup(-1510959445)
            // The list content is rebuilt when any input it captures changes. (dirty and 0x70) ==
            // 32 and (dirty and 0x380) == 256 mean the caller reported a new
            // onNavigateToCrewMember or a new onBack. The MutableState holders are not compared
            // because this function never replaces them.
            val contentChanged = composerImpl.changed(roleState) or composerImpl.changed(summary) or
                composerImpl.changedInstance(context) or composerImpl.changedInstance(visibleMembers) or
                (accountBits == 4) or ((dirty and 0x70) == 32) or composerImpl.changed(pendingInvites) or
                composerImpl.changedInstance(scope) or composerImpl.changedInstance(repository) or ((dirty and 0x380) == 256)
            var contentSlot = composerImpl.rememberedValue()
            if (contentChanged || contentSlot === Composer.Empty) {
                contentSlot = CrewListContent(
                    roleState, visibleMembers, context, summary, accountId, onNavigateToCrewMember, selectedMember,
                    showOverview, pendingInvites, scope, repository, orgName, roleName, inviteStatus, showAdminInvite, onBack
                )
                composerImpl.updateRememberedValue(contentSlot)
            }
            val content = contentSlot as (Any?) -> Unit
            composerImpl.q(false)
            // Every list row comes from content, which holds the same selectedMember and show
            // flags that the overlays below read.
            CardComposable.LazyList(listModifier, null, contentPadding, null, null, null, false, null, content, composerImpl, 390, 506)
            composerImpl.startReplaceGroup(-1510798255)
            // The overview needs both showOverview and a selected member. Its dismiss lowers only
            // showOverview and leaves selectedMember set, unlike the edit and revoke dismissals.
            if (showOverview.value && selectedMember.value != null) {
                val member = selectedMember.value!!
                composerImpl.startReplaceGroup(-1510795848)
                var dismissSlot = composerImpl.rememberedValue()
                if (dismissSlot === Composer.Empty) {
                    dismissSlot = { showOverview.value = false }
                    composerImpl.updateRememberedValue(dismissSlot)
                }
                val dismiss = dismissSlot as () -> Unit
                composerImpl.q(false)
                o3_2.a(
                    dismiss, null, null, 0.0f, false, null, 0L, 0L, 0.0f, 0L, null, null, null,
                    j0.i_2.c(-2092557387, MemberOverviewContent(member, accountId, roleState, showOverview, showEditRole, showRemove, 7), composerImpl),
                    composerImpl, 6, 8190
                )
            }
            // The Boolean that B3.g_2.i returns for showAdminInvite decides whether the invite
            // dialog is drawn.
            if (B3.g_2.i(composerImpl, false, -1510744421, showAdminInvite) as Boolean) {
                // The values are read on this pass. Null names become empty strings through
                // orEmpty, while inviteStatus is passed as it is, null included.
                val orgNameValue = orgName.value
                val roleNameValue = roleName.value
                val inviteStatusValue = inviteStatus.value
                composerImpl.startReplaceGroup(-1510737927)
                var dismissSlot = composerImpl.rememberedValue()
                if (dismissSlot === Composer.Empty) {
                    dismissSlot = { showAdminInvite.value = false }
                    composerImpl.updateRememberedValue(dismissSlot)
                }
                val dismiss = dismissSlot as () -> Unit
                composerImpl.q(false)
                Y.d6_2.invokeOn(composerImpl) { AdminInviteDialog(accountId, orgNameValue.orEmpty(), roleNameValue.orEmpty(), inviteStatusValue, dismiss) }
            }
            // The edit dialog also needs a selected member. Its dismiss clears both showEditRole
            // and selectedMember, so no edit or revoke dialog draws again until a member is
            // selected anew.
            if ((B3.g_2.i(composerImpl, false, -1510733904, showEditRole) as Boolean) && selectedMember.value != null) {
                val member = selectedMember.value!!
                composerImpl.startReplaceGroup(-1510728712)
                var dismissSlot = composerImpl.rememberedValue()
                if (dismissSlot === Composer.Empty) {
                    dismissSlot = { showEditRole.value = false; selectedMember.value = null }
                    composerImpl.updateRememberedValue(dismissSlot)
                }
                val dismiss = dismissSlot as () -> Unit
                composerImpl.q(false)
                Y.d6_2.invokeOn(composerImpl) { showCrewMemberDialog(accountId, member, dismiss) }
            }
            composerImpl.q(false)
            // The revoke dialog follows the same rule as the edit dialog: it draws only with a
            // selected member, and its dismiss clears the selection.
            if (showRemove.value && selectedMember.value != null) {
                val member = selectedMember.value!!
                composerImpl.startReplaceGroup(-1510717612)
                var dismissSlot = composerImpl.rememberedValue()
                if (dismissSlot === Composer.Empty) {
                    dismissSlot = { showRemove.value = false; selectedMember.value = null }
                    composerImpl.updateRememberedValue(dismissSlot)
                }
                val dismiss = dismissSlot as () -> Unit
                composerImpl.q(false)
                Y.d6_2.invokeOn(composerImpl) { showRevokeAccessDialog(accountId, member, dismiss) }
            }
        }
        val recomposeScope = composerImpl.endRestartGroup()
        if (recomposeScope != null) {
            // Re-runs CrewScreen with the same arguments and with bit 0 of changed set, passed
            // through b0.s_2.C.
            recomposeScope.d = { c: Composer, _: Int -> CrewScreen(b0.s_2.C(changed or 1), onBack, onNavigateToCrewMember, c, accountId) }
        }
    }

    // The changed argument holds four slots: member (4/2), isSelected (32/16), onClick (256/128)
    // and onOptions (2048/1024). Mask 0x493 keeps bit 0 and each slot's low bit, and 1170 (0x492)
    // means all four came back the same.
    @JvmStatic
    fun CrewMemberCard(member: CrewMemberEntity, isSelected: Boolean, onClick: () -> Unit, onOptions: () -> Unit, composer: Composer, changed: Int) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(-1346119004)
        val dirty = changed or (if (composerImpl.changed(member)) 4 else 2) or
            (if (composerImpl.changed(isSelected)) 32 else 16) or
            (if (composerImpl.changedInstance(onClick)) 256 else 128) or
            (if (composerImpl.changedInstance(onOptions)) 2048 else 1024)
        if ((dirty and 0x493) == 1170 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            val rowModifier = H0_2.d(Modifier, 1.0f)
            composerImpl.startReplaceGroup(1097404615)
            // The click wrapper is rebuilt only when the onClick bits read 256, meaning the caller
            // reported a new onClick.
            val clickChanged = (dirty and 0x380) == 256
            var clickSlot = composerImpl.rememberedValue()
            if (clickChanged || clickSlot === Composer.Empty) {
                clickSlot = { onClick() }
                composerImpl.updateRememberedValue(clickSlot)
            }
            val click = clickSlot as () -> Unit
            composerImpl.q(false)
            val clickableModifier = t.n_2.j(rowModifier, false, null, click, 15)
            // The member content fills the first slot, the role line the third and the actions
            // button the fifth. isSelected feeds both helpers as isSelf, so a selected card reads
            // like "CREW (You) · Foreman" and shows no actions button.
            J2_2.a(
                j0.i_2.c(-1473063034, CrewMemberContent(member, 2), composerImpl), clickableModifier,
                j0.i_2.c(1905000675, memberRoleLine(member, isSelected), composerImpl), null,
                j0.i_2.c(1293731617, memberActions(isSelected, onOptions), composerImpl), null, 0.0f, 0.0f,
                composerImpl, 199686, 468
            )
        }
        val recomposeScope = composerImpl.endRestartGroup()
        if (recomposeScope != null) {
            recomposeScope.d = { c: Composer, _: Int -> CrewMemberCard(member, isSelected, onClick, onOptions, c, b0.s_2.C(changed or 1)) }
        }
    }

    // The skip test checks used in bits 4-6 and total in bits 7-9, while the label's bits come
    // only from changed. Called with changed = 0, as licenseKeysCard does, bit 1 stays clear, so
    // the masked value never equals 146 and the body always runs.
    @JvmStatic
    fun SeatUsageRow(label: String, used: Int, total: Int, composer: Composer, changed: Int) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(-1600693865)
        if ((((if (composerImpl.changed(used)) 32 else 16) or changed or (if (composerImpl.changed(total)) 256 else 128)) and 0x93) == 146 &&
            composerImpl.skipping
        ) {
            composerImpl.skipToGroupEnd()
        } else {
            val horizontalAlignment = Alignment.CenterHorizontally
            val measurePolicy = z.v_2.a(Arrangement.Top, horizontalAlignment, composerImpl, 48)
            val keyHash = composerImpl.T
            val localMap = composerImpl.currentCompositionLocalMap
            val modifier = composerImpl.materialize(Modifier)
            val factory = P0.f_2.b
            // The column node is created only while inserting and is reused otherwise.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            b0.s_2.z(P0.f_2.f, composerImpl, measurePolicy)
            b0.s_2.z(P0.f_2.e, composerImpl, localMap)
            b0.s_2.p(composerImpl, keyHash, P0.f_2.g)
            b0.s_2.v(composerImpl, P0.f_2.h)
            b0.s_2.z(P0.f_2.d, composerImpl, modifier)
            // The first number is whatever is passed as used, and licenseKeysCard passes
            // availAdmin or availCrew there. Example: used 2, total 5 and label Crew give "2 / 5"
            // over "Crew available".
            val countText = "$used / $total"
            val typography = N6_2.a
            val countStyle = (composerImpl.consume(typography) as Typography).headlineSmall
            d6_2.b(
                countText, null, 0L, 0L, null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, countStyle, composerImpl,
                1572864, 0, 131006
            )
            val availableText = label + " available"
            val availableStyle = (composerImpl.consume(typography) as Typography).bodySmall
            // The caption is tinted with the theme's onSurfaceVariant colour and set in bodySmall,
            // while the count above is bold headlineSmall.
            d6_2.b(
                availableText, null, (composerImpl.consume(A0_2.a) as androidx.compose.material3.ColorScheme).onSurfaceVariant.value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 0, false,
                0, 0, availableStyle, composerImpl, 0, 0, 131066
            )
            composerImpl.q(true)
        }
        val recomposeScope = composerImpl.endRestartGroup()
        if (recomposeScope != null) {
            // Restarting goes through a StatusMessageContent built from the same label, used,
            // total and changed.
            recomposeScope.d = StatusMessageContent(label, used, total, changed)
        }
    }

    // The changed argument holds two slots, summary (4/2) and onManage (32/16), and mask 0x13
    // equals 18 only when both came back the same. onManage becomes the purchase button's action
    // inside the card.
    @JvmStatic
    fun LicenseSummaryCard(summary: LicenseSummary, onManage: () -> Unit, composer: Composer, changed: Int) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(-739797332)
        if ((((if (composerImpl.changed(summary)) 4 else 2) or changed or (if (composerImpl.changedInstance(onManage)) 32 else 16)) and 0x13) == 18 &&
            composerImpl.skipping
        ) {
            composerImpl.skipToGroupEnd()
        } else {
            // The card body is licenseKeysCard, which draws the admin and crew counts from
            // summary.
            q4.d(
                z.e_2.C(H0_2.d(Modifier, 1.0f), 16f, 8f), null, null, null, null,
                j0.i_2.c(1513027962, licenseKeysCard(onManage, summary), composerImpl), composerImpl, 196614, 30
            )
        }
        val recomposeScope = composerImpl.endRestartGroup()
        if (recomposeScope != null) {
            recomposeScope.d = { c: Composer, _: Int -> LicenseSummaryCard(summary, onManage, c, b0.s_2.C(changed or 1)) }
        }
    }

    // The changed argument holds three slots, invite, onResend and onRevoke, tested with the same
    // 0x93 and 146 rule as CrewScreen.
    @JvmStatic
    fun InviteRow(invite: CrewInviteEntity, onResend: () -> Unit, onRevoke: () -> Unit, composer: Composer, changed: Int) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(777034746)
        if ((((if (composerImpl.changed(invite)) 4 else 2) or changed or (if (composerImpl.changedInstance(onResend)) 32 else 16) or
                (if (composerImpl.changedInstance(onRevoke)) 256 else 128)) and 0x93) == 146 && composerImpl.skipping
        ) {
            composerImpl.skipToGroupEnd()
        } else {
            // Both text slots use InviteContent for the same invite, told apart only by the second
            // argument, 0 or 1.
            J2_2.a(
                j0.i_2.c(-821323304, InviteContent(invite, 0), composerImpl), null,
                j0.i_2.c(-242529701, InviteContent(invite, 1), composerImpl), null,
                j0.i_2.c(143332701, inviteActions(onResend, onRevoke), composerImpl), null, 0.0f, 0.0f,
                composerImpl, 199686, 470
            )
        }
        val recomposeScope = composerImpl.endRestartGroup()
        if (recomposeScope != null) {
            recomposeScope.d = { c: Composer, _: Int -> InviteRow(invite, onResend, onRevoke, c, b0.s_2.C(changed or 1)) }
        }
    }

    // The row's supporting line (app.actions2.MessageRowContent's crew kind, written in place):
    // the role, " (You)" on the user's own row, then " · " and the display title when there is one.
    private fun memberRoleLine(member: CrewMemberEntity, isSelf: Boolean): @Composable () -> Unit = {
        val line = StringBuilder(member.role)
        if (isSelf) line.append(" (You)")
        if (member.displayTitle != null) line.append(" · " + member.displayTitle)
        androidx.compose.material3.Text(line.toString())
    }

    // The row's trailing actions button (app.actions2.UpdateBannerContent kind 1, written in
    // place): drawn only on another member's row, so nobody opens the actions on themselves.
    private fun memberActions(isSelf: Boolean, onOptions: () -> Unit): @Composable () -> Unit = {
        if (!isSelf) {
            // The button calls onOptions directly, with no remembered wrapper around it.
            androidx.compose.material3.IconButton(onClick = onOptions) {
                // The icon comes from PermissionToggles.actionsSheetContent, invoked with the
                // current composer and changed 0.
                PermissionToggles.actionsSheetContent.invoke(androidx.compose.runtime.currentComposer, 0)
            }
        }
    }

    // The licence summary card's body (app.actions.DetailSectionLambda variant 15, written in
    // place): each key type's free count against its total, and the purchase button.
    private fun licenseKeysCard(onPurchase: () -> Unit, summary: LicenseSummary): @Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit = {
        androidx.compose.foundation.layout.Column(modifier = z.e_2.B(Modifier, 16f)) {
            // The column shows the title, then the two seat counts side by side, then the purchase
            // button at the end edge.
            androidx.compose.material3.Text("License Keys", style = androidx.compose.material3.MaterialTheme.typography.titleMedium)
            androidx.compose.foundation.layout.Row(
                modifier = H0_2.d(z.e_2.D(Modifier, 0f, 12f, 2), 1.0f),
                horizontalArrangement = androidx.compose.foundation.layout.Arrangement.SpaceEvenly,
            ) {
                // Each SeatUsageRow gets changed 0, so it never skips. Example: availAdmin 1 and
                // totalAdmin 3 show "1 / 3" over "Admin available".
                SeatUsageRow("Admin", summary.availAdmin, summary.totalAdmin, androidx.compose.runtime.currentComposer, 0)
                SeatUsageRow("Crew", summary.availCrew, summary.totalCrew, androidx.compose.runtime.currentComposer, 0)
            }
            // The button is aligned to the column's end, and onPurchase here is the onManage given
            // to LicenseSummaryCard.
            androidx.compose.material3.TextButton(onClick = onPurchase, modifier = Modifier.align(Alignment.End)) {
                PermissionToggles.purchaseKeysContent.invoke(this, androidx.compose.runtime.currentComposer, 0)
            }
        }
    }

    // A pending invite's trailing buttons (app.navigation.InviteActionsContent, which no file
    // holds): Resend and Cancel.
    private fun inviteActions(onResend: () -> Unit, onRevoke: () -> Unit): @Composable () -> Unit = {
        androidx.compose.foundation.layout.Row {
            androidx.compose.material3.TextButton(onClick = onResend) {
                PermissionToggles.resendContent.invoke(this, androidx.compose.runtime.currentComposer, 0)
            }
            // onRevoke drives the button labelled by cancelContent, and onResend drives the one
            // labelled by resendContent.
            androidx.compose.material3.TextButton(onClick = onRevoke) {
                PermissionToggles.cancelContent.invoke(this, androidx.compose.runtime.currentComposer, 0)
            }
        }
    }
}
