/*
 * Emits one layout node through direct Composer calls: it records which of its seven inputs
 * changed, skips the body when none did and skipping is allowed, and otherwise fills the node with
 * bottomBarHeader and then a call whose content is FormSectionContent over the same inputs. Ending
 * the restart group registers a lambda that re-runs the function.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.util


import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.navigation.FormSectionContent
import room.bottombar.BottomBarButtonEntity
import app.kiosk.session.PermissionState
import ui.bottomBarHeader

fun showBottomBar(currentRoute: String?, currentRoom: String?, items: List<BottomBarButtonEntity>, isAdmin: Boolean, perms: PermissionState, isDarkTheme: Boolean, onNavigate: (String) -> Unit, composer: Composer, changedFlags: Int) {
    composer.startRestartGroup(-208011667)
    val changed = composer.changed(currentRoute)
    val changed2 = composer.changed(currentRoom)
    val changed3 = composer.changedInstance(items)
    val changed0 = composer.changed(isAdmin)
    val changed02 = composer.changed(perms)
    val changed03 = composer.changed(isDarkTheme)
    val changed04 = composer.changedInstance(onNavigate)
    val permsChangedFlag = 16384
    // Each input has a three-bit slot, where a change sets the upper bit (4, 32, 256 and so on)
    // and no change sets the lower bit (2, 16, 128 and so on).
    val dirty = changedFlags or (if (changed) 4 else 2) or (if (changed2) 32 else 16) or (if (changed3) 256 else 128) or (if (changed0) 2048 else 1024) or (if (changed02) permsChangedFlag else 8192) or (if (changed03) 131072 else 65536) or (if (changed04) 1048576 else 524288)
    // The mask 599187 keeps bit 0 and every unchanged bit, and 599186 means all seven are
    // unchanged with bit 0 clear; if only isDarkTheme changed, 65536 is missing and the body runs.
    if ((dirty and 599187) != 599186 || !composer.skipping) {
        val columnPolicy = z.v_2.a(Arrangement.Top, Alignment.Start, composer, 0)
        val keyHash = composer.compoundKeyHash
        val composeCompositionLocals = composer.currentCompositionLocalMap
        val baseModifier = Modifier
        val modifier = composer.materialize(baseModifier)
        val nodeFactory = P0.f_2.b
        composer.startReusableNode()
        // A node is created only while inserting, and is reused on recomposition.
        if (composer.inserting) composer.createNode(nodeFactory) else composer.useNode()
        b0.s_2.z(P0.f_2.f, composer, columnPolicy)
        b0.s_2.z(P0.f_2.e, composer, composeCompositionLocals)
        b0.s_2.p(composer, keyHash, P0.f_2.g)
        b0.s_2.v(composer, P0.f_2.h)
        b0.s_2.z(P0.f_2.d, composer, modifier)
        // The isDarkTheme bits 65536 and 131072 shift right by 15 to 2 and 4, and the mask 14
        // keeps them as the header's first-parameter slot.
        bottomBarHeader(isDarkTheme, composer, dirty shr 15 and 14)
        // The colour is the theme's primaryContainer at alpha 0.12 in dark theme and 0.25
        // otherwise.
        Y.D3_2.a(z.e_2.M(baseModifier, z.d_2.e(composer).e), composer.consume(Y.A0_2.a).primaryContainer.copy(alpha = if (isDarkTheme) 0.12f else 0.25f).value.toLong(), 0L, 0.0f, null, j0.i_2.c(539714096, FormSectionContent(isAdmin, perms, items, currentRoute, currentRoom, onNavigate), composer), composer, 196608)
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    // The restart lambda passes the caller's changedFlags with bit 0 set, not the computed dirty
    // mask.
    if (scope != null) scope?.updateScope { c, _ -> showBottomBar(currentRoute, currentRoom, items, isAdmin, perms, isDarkTheme, onNavigate, c, b0.s_2.C(changedFlags or 1)) }
}
