/*
 * Supplies the fixed content blocks of the settings screens as one Function3, with the branch
 * picked by the index given at construction: section headings, button labels, backup notices, a
 * card and a column of recovery-key notes. Compose code calls invoke with the Composer as the
 * second argument and the changed flags as the third. Each branch then either skips to the end of
 * its group or emits its content through that composer. The companion builds one shared instance
 * for each index from 0 to 29, and index 29, like any value outside 0 to 28, lands in the else
 * branch. Several indices emit identical content, so a label edit may need repeating in more than
 * one branch.
 */
@file:OptIn(InternalComposeApi::class)

package app.backup2

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Composer
import androidx.compose.ui.materialize
import androidx.compose.material3.Typography
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import Y.N6_2
import Y.d6_2
import Y.q4
import Y.z2_2
import Y.*
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import app.backup.recovery.RecoveryKeyLabel

/** Composable content lambdas of the settings screens; [index] selects which one runs. */
class SettingsComposableLambdas(private val index: Int) : Function3<Any?, Any?, Any?, Any?> {

  /**
   * p1 is never read by any branch. p2 must be a Composer and p3 must be a non-null Number, or the
   * casts throw before anything is emitted. Every branch returns Unit.
   */
  override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
    // The index is fixed per instance, so every call on one instance takes the same branch. A
    // negative index or one above 28 falls to else and shows the add-skill content.
    when (index) {
      0 -> {
        val composer = p2 as Composer
        // Any boxed Number is accepted, and a Long is narrowed by toInt. With changed = 16,
        // masking by 0x11 leaves 16, so the skip test can pass. With changed = 17 or 1 it leaves
        // 17 or 1, so the content is emitted even when the composer reports skipping.
        val changed = (p3 as Number).toInt()
        // Skip when nothing changed and the composer allows skipping.
        if ((changed and 0x11) == 16 && composer.skipping) {
          // Skipping to the group end keeps whatever this group emitted on the previous
          // composition, so the heading stays on screen without being rebuilt.
          composer.skipToGroupEnd()
        } else {
          // Reads the typography through the composer's composition local. A provided value that
          // is not a Typography makes the cast throw before any text is emitted.
          val style = (composer.consume(N6_2.a) as Typography).titleSmall
          // Every call here that passes a modifier and a style also passes 54, 0 and 131068, while
          // every call that passes null for both passes 6, 0 and 262142. Edit those trailing
          // integers together with the argument form.
          d6_2.b("System Types", z.e_2.C(Modifier, 16f, 8f), 0L, 0L, null, null, null, 0L, null, null, 0L,
            0, false, 0, 0, style, composer, 54, 0, 131068)
        }
        return Unit
      }
      1 -> {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          // The same 8f feeds both the first call's modifier and the heading's vertical padding,
          // so the two spacings change together.
          val verticalPadding = 8f
          val modifier = Modifier
          // Emitted before the heading, so it comes first in this group's output. The heading that
          // follows reuses the same base Modifier, not this padded one.
          q4.j(z.e_2.D(modifier, 0.0f, verticalPadding, 1), 0.0f, 0L, composer, 6, 6)
          val style = (composer.consume(N6_2.a) as Typography).titleSmall
          d6_2.b("Custom Types", z.e_2.C(modifier, 16f, verticalPadding), 0L, 0L, null, null, null, 0L, null,
            null, 0L, 0, false, 0, 0, style, composer, 54, 0, 131068)
        }
        return Unit
      }
      2 -> {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          val icon = Icons.Filled.Add
          val modifier = Modifier
          // The icon is sized through z.H0_2.n with 18f and passed with null as its second
          // argument. The next call places z.H0_2.r(modifier, 4f) between the icon and the label.
          z2_2.b(icon, null, z.H0_2.n(modifier, 18f), 0L, composer, 432, 8)
          z.e_2.h(composer, z.H0_2.r(modifier, 4f))
          // Same text call as the other unstyled buttons: no modifier, no style, and the 6, 0,
          // 262142 tail.
          d6_2.b("Add Assignment Type", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
            0, null, composer, 6, 0, 262142)
        }
        return Unit
      }
      3 -> {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          d6_2.b("Save", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6,
            0, 262142)
        }
        return Unit
      }
      4 -> {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          d6_2.b("Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
            6, 0, 262142)
        }
        return Unit
      }
      5 -> {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          // Uses bodyMedium rather than titleSmall, the style that set the headings in branches 0,
          // 1, 9 and 27.
          val style = (composer.consume(N6_2.a) as Typography).bodyMedium
          d6_2.b("Your backup is a copy of your business data, encrypted with a key only you hold. It is not sent to Larkspur.",
            z.e_2.C(Modifier, 16f, 8f), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            style, composer, 54, 0, 131068)
          // Unlike branch 1, q4.j comes after the text here and receives a null first argument
          // with 0 and 7 as its last two values.
          q4.j(null, 0.0f, 0L, composer, 0, 7)
        }
        return Unit
      }
      6 -> {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          val style = (composer.consume(N6_2.a) as Typography).bodyMedium
          d6_2.b("Backups are turned off in demo mode. Demo data is not yours to keep, and a backup taken here would be empty.",
            z.e_2.B(Modifier, 16f), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, style,
            composer, 54, 0, 131068)
        }
        return Unit
      }
      7 -> {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          // Reads the surfaceVariant color from the composition local at Y.A0_2.a. Its packed
          // value is converted to Long and handed to q4.w with the composer, and the result
          // becomes the colors argument below.
          val colors = q4.w(composer.consume(Y.A0_2.a).surfaceVariant.value.toLong(), composer)
          // The modifier chain applies z.H0_2.d with 1.0f first and then z.e_2.B with 16f. The
          // card's inner content is not in this class: it is the cardContent lambda held by
          // SettingsComposableSingletons.
          q4.d(z.e_2.B(z.H0_2.d(Modifier, 1.0f), 16f), null, colors, null, null,
            SettingsComposableSingletons.cardContent, composer, 196614, 26)
        }
        return Unit
      }
      8 -> {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          d6_2.b("Reset to default", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, composer, 6, 0, 262142)
        }
        return Unit
      }
      9 -> {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          val style = (composer.consume(N6_2.a) as Typography).titleSmall
          d6_2.b("Calendar", z.e_2.C(Modifier, 16f, 8f), 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
            false, 0, 0, style, composer, 54, 0, 131068)
        }
        return Unit
      }
      10 -> {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          d6_2.b("Reset to default", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, composer, 6, 0, 262142)
        }
        return Unit
      }
      11 -> {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          d6_2.b("Save Reply-To", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, composer, 6, 0, 262142)
        }
        return Unit
      }
      12 -> {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          d6_2.b("Reset to center", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, composer, 6, 0, 262142)
        }
        return Unit
      }
      13 -> {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          d6_2.b("Copy", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6,
            0, 262142)
        }
        return Unit
      }
      14 -> {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          d6_2.b("Keep my current key", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
            0, null, composer, 6, 0, 262142)
        }
        return Unit
      }
      15 -> {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          d6_2.b("Copy", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6,
            0, 262142)
        }
        return Unit
      }
      16 -> {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          // Column layout node with the recovery key notes as children.
          val modifier = z.e_2.B(Modifier, 16f)
          // The arrangement value from z.k_2.h(8f) and Alignment.Start are combined into the
          // measure policy before the node is started.
          val measurePolicy = z.v_2.a(z.k_2.h(8f), Alignment.Start, composer, 6)
          // The compound key hash, local map and materialized modifier are all captured from the
          // composer before startReusableNode. They are then set on the node by the b0.s_2 calls.
          val compoundKeyHash = composer.compoundKeyHash
          val localMap = composer.currentCompositionLocalMap
          // Materializing resolves the modifier against this composer at this position, so the
          // node receives an already resolved modifier.
          val materialized = composer.materialize(modifier)
          val nodeFactory = P0.f_2.b
          // startReusableNode must be matched by the endNode below. Every line between them
          // applies to this one node.
          composer.startReusableNode()
          // On first composition the composer is inserting and a new node is created from the
          // factory. On recomposition the existing node is reused instead.
          if (composer.inserting) {
            composer.createNode(nodeFactory)
          } else {
            composer.useNode()
          }
          // These setter calls run on both the create and the reuse path, so a changed measure
          // policy, local map, key hash or modifier reaches a reused node as well.
          b0.s_2.z(P0.f_2.f, composer, measurePolicy)
          b0.s_2.z(P0.f_2.e, composer, localMap)
          b0.s_2.p(composer, compoundKeyHash, P0.f_2.g)
          b0.s_2.v(composer, P0.f_2.h)
          b0.s_2.z(P0.f_2.d, composer, materialized)
          // The four labels are emitted in this order, which is their order among the node's
          // children. All of them sit between node setup and endNode, so they belong to this node.
          d6_2.invokeOn(composer) { RecoveryKeyLabel("You can see this key here as long as this phone works. If you lose or replace this phone, only what you wrote down can open your backups.") }
          d6_2.invokeOn(composer) { RecoveryKeyLabel("Larkspur Labs cannot recover it for you.") }
          d6_2.invokeOn(composer) { RecoveryKeyLabel("Screenshots are blocked on this screen.") }
          d6_2.invokeOn(composer) { RecoveryKeyLabel("Copying puts the key in your clipboard. Some keyboards keep a clipboard history, so paste it where you want it and then clear your clipboard.") }
          // Closes the node opened by startReusableNode. Leaving it out would keep the composer
          // inside this node for whatever the caller emits next.
          composer.endNode()
        }
        return Unit
      }
      17 -> {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          d6_2.b("Replace my recovery key", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
            0, 0, null, composer, 6, 0, 262142)
        }
        return Unit
      }
      18 -> {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          d6_2.b("All On", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
            6, 0, 262142)
        }
        return Unit
      }
      19 -> {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          d6_2.b("All Off", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
            6, 0, 262142)
        }
        return Unit
      }
      20 -> {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          d6_2.b("All On", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
            6, 0, 262142)
        }
        return Unit
      }
      21 -> {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          d6_2.b("All Off", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
            6, 0, 262142)
        }
        return Unit
      }
      22 -> {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          d6_2.b("Add", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6,
            0, 262142)
        }
        return Unit
      }
      23 -> {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          d6_2.b("Save", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6,
            0, 262142)
        }
        return Unit
      }
      24 -> {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          d6_2.b("Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
            6, 0, 262142)
        }
        return Unit
      }
      25 -> {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          d6_2.b("Save", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6,
            0, 262142)
        }
        return Unit
      }
      26 -> {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          d6_2.b("Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
            6, 0, 262142)
        }
        return Unit
      }
      27 -> {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          val style = (composer.consume(N6_2.a) as Typography).titleSmall
          d6_2.b("System Skills", z.e_2.C(Modifier, 16f, 8f), 0L, 0L, null, null, null, 0L, null, null, 0L,
            0, false, 0, 0, style, composer, 54, 0, 131068)
        }
        return Unit
      }
      28 -> {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          val verticalPadding = 8f
          val modifier = Modifier
          q4.j(z.e_2.D(modifier, 0.0f, verticalPadding, 1), 0.0f, 0L, composer, 6, 6)
          val style = (composer.consume(N6_2.a) as Typography).titleSmall
          d6_2.b("Custom Skills", z.e_2.C(modifier, 16f, verticalPadding), 0L, 0L, null, null, null, 0L, null,
            null, 0L, 0, false, 0, 0, style, composer, 54, 0, 131068)
        }
        return Unit
      }
      else -> {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          val icon = Icons.Filled.Add
          val modifier = Modifier
          z2_2.b(icon, null, z.H0_2.n(modifier, 18f), 0L, composer, 432, 8)
          z.e_2.h(composer, z.H0_2.r(modifier, 4f))
          d6_2.b("Add Skill", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            composer, 6, 0, 262142)
        }
        return Unit
      }
    }
  }
  /**
   * Each instance holds only its index, so one instance per index serves every caller. These
   * fields are created once when the class is initialized.
   */
  companion object {
    /**
     * JvmField exposes each instance as a plain static field to Java callers, with no getter.
     */
    @JvmField
    val SystemTypesItem = SettingsComposableLambdas(0)

    @JvmField
    val CustomTypesItem = SettingsComposableLambdas(1)

    @JvmField
    val AddAssignmentTypeButton = SettingsComposableLambdas(2)

    @JvmField
    val SaveButton = SettingsComposableLambdas(3)

    @JvmField
    val CancelButton = SettingsComposableLambdas(4)

    @JvmField
    val BackupDescriptionItem = SettingsComposableLambdas(5)

    @JvmField
    val BackupOffCard = SettingsComposableLambdas(6)

    @JvmField
    val CardItem = SettingsComposableLambdas(7)

    @JvmField
    val ResetToDefaultButton = SettingsComposableLambdas(8)

    @JvmField
    val CalendarItem = SettingsComposableLambdas(9)

    /**
     * Emits the same text as index 8. The two are separate instances, and a label change in one
     * branch does not reach the other.
     */
    @JvmField
    val ResetToDefaultButtonAlt = SettingsComposableLambdas(10)

    @JvmField
    val SaveReplyToButton = SettingsComposableLambdas(11)

    @JvmField
    val ResetToCenterButton = SettingsComposableLambdas(12)

    @JvmField
    val CopyOutlinedButton = SettingsComposableLambdas(13)

    @JvmField
    val KeepCurrentKeyButton = SettingsComposableLambdas(14)

    /**
     * Same content as index 13. Both show "Copy" with the unstyled call.
     */
    @JvmField
    val CopyOutlinedButtonAlt = SettingsComposableLambdas(15)

    /**
     * Index 16 is the only branch that builds its own layout node and places children inside it.
     */
    @JvmField
    val RecoveryKeyCard = SettingsComposableLambdas(16)

    @JvmField
    val ReplaceRecoveryKeyButton = SettingsComposableLambdas(17)

    @JvmField
    val AllOnButton = SettingsComposableLambdas(18)

    @JvmField
    val AllOffButton = SettingsComposableLambdas(19)

    /**
     * Indices 20 and 21 repeat the content of 18 and 19.
     */
    @JvmField
    val AllOnButtonAlt = SettingsComposableLambdas(20)

    @JvmField
    val AllOffButtonAlt = SettingsComposableLambdas(21)

    @JvmField
    val AddButton = SettingsComposableLambdas(22)

    /**
     * Indices 3, 23 and 25 all show "Save", and indices 4, 24 and 26 all show "Cancel".
     */
    @JvmField
    val SaveButtonAlt = SettingsComposableLambdas(23)

    @JvmField
    val CancelButtonAlt = SettingsComposableLambdas(24)

    @JvmField
    val SaveButtonAlt2 = SettingsComposableLambdas(25)

    @JvmField
    val CancelButtonAlt2 = SettingsComposableLambdas(26)

    @JvmField
    val SystemSkillsItem = SettingsComposableLambdas(27)

    @JvmField
    val CustomSkillsItem = SettingsComposableLambdas(28)

    /**
     * Index 29 has no branch of its own. It reaches else, which shows the add icon followed by
     * "Add Skill".
     */
    @JvmField
    val AddSkillButton = SettingsComposableLambdas(29)
  }
}
