/*
 * Implements a three-argument function that passes a Compose Composer into a fixed sequence of
 * calls chosen by an integer index set at construction. Each sequence carries a literal label
 * string and, in some cases, a Material icon, a font weight and Typography or ColorScheme values
 * read with composer.consume. The companion object holds thirty shared instances, indexes 0
 * through 29. Each call first checks the change bitmask and may skip the whole group. Otherwise
 * exactly one when branch runs, and Unit is returned either way.
 */
@file:OptIn(InternalComposeApi::class)

package app.timeclock.ui

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.material3.Typography
import androidx.compose.ui.Modifier
import Y.N6_2
import Y.d6_2
import Y.q4
import Y.z2_2
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Login
import androidx.compose.material.icons.automirrored.filled.Logout
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.FreeBreakfast
import androidx.compose.material.icons.filled.SwapHoriz
import Y.*
import androidx.compose.material3.ColorScheme

/**
 * The index is the only state and never changes after construction. Values 0 to 28 select their
 * own branch in invoke, and any other value, including 29 and negatives, falls through to the else
 * branch.
 */
class TimeClockButtons(
  @JvmField val index: Int,
) : (Any?, Any?, Any?) -> Any? {

  /**
   * The second argument must be a Composer and the third a Number, or the casts throw
   * ClassCastException.
   */
  override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
    // The Modifier companion object is the starting value handed, with a float, to every z.H0_2
    // call below.
    val it = Modifier
    val composer = p2 as Composer
    // toInt keeps only the low 32 bits of a Long and truncates a Double, so the flags must fit in
    // an Int.
    val changed = (p3 as Number).toInt()
    // Nothing changed and the composer may skip: jump to the end of the group
    if ((changed and 0x11) == 16) {
      // Of the two masked bits, the skip check is reached only when 0x10 is set alone. For
      // example, changed = 16 gives 16 and may skip, while 17 or 0 always runs the branch. Even on
      // a match, the branch still runs when composer.skipping is false.
      if (composer.skipping) {
        // skipToGroupEnd keeps the content recorded earlier for this group, so nothing below runs
        // while the earlier output stays in place.
        composer.skipToGroupEnd()
        return Unit
      }
    }
    when (index) {
      // Index 0 passes the FreeBreakfast icon with z.H0_2.n at 18f, then z.e_2.h with z.H0_2.r at
      // 8f, then its label. Branches 1 and 2 repeat this icon, z.e_2.h, label order with other
      // icons and labels.
      0 -> {
        val icon = Icons.Filled.FreeBreakfast
        z2_2.b(icon, null, z.H0_2.n(it, 18f), 0L, composer, 432, 8)
        z.e_2.h(composer, z.H0_2.r(it, 8f))
        d6_2.b("Paid Break (15m)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
      }
      1 -> {
        z2_2.b(Icons.Filled.SwapHoriz, null, z.H0_2.n(it, 18f), 0L, composer, 432, 8)
        z.e_2.h(composer, z.H0_2.r(it, 8f))
        d6_2.b("Switch Job", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
      }
      2 -> {
        z2_2.b(Icons.AutoMirrored.Filled.Logout, null, z.H0_2.n(it, 18f), 0L, composer, 432, 8)
        z.e_2.h(composer, z.H0_2.r(it, 8f))
        d6_2.b("Clock Out", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
      }
      // Index 3 consumes the typography value twice, taking headlineMedium and then bodySmall.
      // Between its two labels it uses z.H0_2.f at 4f rather than the r call that follows icons.
      3 -> {
        val typographyLocal = N6_2.a
        val titleStyle = (composer.consume(typographyLocal) as Typography).headlineMedium
        d6_2.b("Time Clock Categories", null, 0L, 0L, null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572870, 0, 131006)
        z.e_2.h(composer, z.H0_2.f(it, 4f))
        val descriptionStyle = (composer.consume(typographyLocal) as Typography).bodySmall
        // A colour is passed as the ColorScheme entry's packed ULong value reinterpreted as Long,
        // so its bits go through unchanged.
        d6_2.b("Manage categories for time clock entries.", null, (composer.consume(Y.A0_2.a) as ColorScheme).onSurfaceVariant.value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, descriptionStyle, composer, 6, 0, 131066)
      }
      // Indexes 4, 5, 18 to 20 and 22 to 28 pass only a literal label with no style, weight or
      // colour, so several indexes produce identical calls.
      4 -> {
        d6_2.b("Save", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
      }
      5 -> {
        d6_2.b("Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
      }
      // Index 6 matches the first label of index 3 in style and weight; only the text differs.
      6 -> {
        val typographyLocal = N6_2.a
        val titleStyle = (composer.consume(typographyLocal) as Typography).headlineMedium
        d6_2.b("Crew Time Management", null, 0L, 0L, null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572870, 0, 131006)
      }
      // Indexes 7 and 8 differ only in their text; both take labelSmall and no colour.
      7 -> {
        val typographyLocal = N6_2.a
        d6_2.b("Approve", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, (composer.consume(typographyLocal) as Typography).labelSmall, composer, 6, 0, 131070)
      }
      8 -> {
        val typographyLocal = N6_2.a
        d6_2.b("Deny", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, (composer.consume(typographyLocal) as Typography).labelSmall, composer, 6, 0, 131070)
      }
      // Index 9 takes its colour from ColorScheme.error and leaves the style argument null.
      9 -> {
        val colorSchemeLocal = Y.A0_2.a
        d6_2.b("Dismiss Flag", null, (composer.consume(colorSchemeLocal) as ColorScheme).error.value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262138)
      }
      // Indexes 10, 11 and 12 share titleSmall with SemiBold. Indexes 10 and 11 use the tertiary
      // colour, and index 12 uses error.
      10 -> {
        val typographyLocal = N6_2.a
        val style = (composer.consume(typographyLocal) as Typography).titleSmall
        val fontWeight = FontWeight.SemiBold
        d6_2.b("Pending Approvals", null, (composer.consume(Y.A0_2.a) as ColorScheme).tertiary.value.toLong(), 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 1572870, 0, 131002)
      }
      11 -> {
        val typographyLocal = N6_2.a
        val style = (composer.consume(typographyLocal) as Typography).titleSmall
        val fontWeight = FontWeight.SemiBold
        d6_2.b("Adjustment Reviews", null, (composer.consume(Y.A0_2.a) as ColorScheme).tertiary.value.toLong(), 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 1572870, 0, 131002)
      }
      12 -> {
        val typographyLocal = N6_2.a
        val style = (composer.consume(typographyLocal) as Typography).titleSmall
        val fontWeight = FontWeight.SemiBold
        d6_2.b("Flagged Entries", null, (composer.consume(Y.A0_2.a) as ColorScheme).error.value.toLong(), 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 1572870, 0, 131002)
      }
      // Index 13 is the only branch that calls q4.j, before a z.e_2.h step with a 4f value and a
      // SemiBold titleSmall label with no colour.
      13 -> {
        q4.j(null, 0.0f, 0L, composer, 0, 7)
        z.e_2.h(composer, z.H0_2.f(it, 4f))
        val typographyLocal = N6_2.a
        val style = (composer.consume(typographyLocal) as Typography).titleSmall
        d6_2.b("All Entries", null, 0L, 0L, null, FontWeight.SemiBold, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 1572870, 0, 131006)
      }
      // Indexes 14 and 15 both use onSurfaceVariant; 14 takes bodyMedium and 15 takes labelSmall.
      14 -> {
        val typographyLocal = N6_2.a
        val style = (composer.consume(typographyLocal) as Typography).bodyMedium
        d6_2.b("No entries for this period.", null, (composer.consume(Y.A0_2.a) as ColorScheme).onSurfaceVariant.value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 6, 0, 131066)
      }
      15 -> {
        val typographyLocal = N6_2.a
        val style = (composer.consume(typographyLocal) as Typography).labelSmall
        d6_2.b("Exit Kiosk", null, (composer.consume(Y.A0_2.a) as ColorScheme).onSurfaceVariant.value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 6, 0, 131066)
      }
      // Indexes 16 and 17 pass null in the modifier position of z2_2.b, unlike branches 0, 1, 2
      // and 21, and style their labels with titleMedium.
      16 -> {
        z2_2.b(Icons.AutoMirrored.Filled.Logout, null, null, 0L, composer, 48, 12)
        z.e_2.h(composer, z.H0_2.r(it, 8f))
        val typographyLocal = N6_2.a
        d6_2.b("Clock Out", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, (composer.consume(typographyLocal) as Typography).titleMedium, composer, 6, 0, 131070)
      }
      17 -> {
        z2_2.b(Icons.AutoMirrored.Filled.Login, null, null, 0L, composer, 48, 12)
        z.e_2.h(composer, z.H0_2.r(it, 8f))
        val typographyLocal = N6_2.a
        d6_2.b("Clock In", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, (composer.consume(typographyLocal) as Typography).titleMedium, composer, 6, 0, 131070)
      }
      18 -> {
        d6_2.b("Done", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
      }
      19 -> {
        d6_2.b("OK", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
      }
      20 -> {
        d6_2.b("Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
      }
      // Index 21 keeps the icon-first order with smaller values: 16f for the icon and 4f for the r
      // call, against 18f and 8f in branches 0 to 2.
      21 -> {
        z2_2.b(Icons.Filled.Add, null, z.H0_2.n(it, 16f), 0L, composer, 432, 8)
        z.e_2.h(composer, z.H0_2.r(it, 4f))
        d6_2.b("Add Entry", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
      }
      22 -> {
        d6_2.b("Submit", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
      }
      23 -> {
        d6_2.b("Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
      }
      24 -> {
        d6_2.b("OK", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
      }
      25 -> {
        d6_2.b("Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
      }
      26 -> {
        d6_2.b("OK", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
      }
      27 -> {
        d6_2.b("Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
      }
      28 -> {
        d6_2.b("OK", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
      }
      else -> {
        // The else branch covers index 29 and any index outside 0 to 28, passing "Cancel" like
        // indexes 5, 20, 23, 25 and 27.
        d6_2.b("Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
      }
    }
    // The declared return type is Any?, but every path ends in Unit.
    return Unit
  }

  companion object {
    @JvmField
    val paidBreakButton = TimeClockButtons(0)

    @JvmField
    val switchJobButton = TimeClockButtons(1)

    @JvmField
    val clockOutButton = TimeClockButtons(2)

    @JvmField
    val timeClockCategoriesItem = TimeClockButtons(3)

    @JvmField
    val saveButton = TimeClockButtons(4)

    @JvmField
    val cancelButton = TimeClockButtons(5)

    @JvmField
    val crewTimeManagementItem = TimeClockButtons(6)

    @JvmField
    val approveButton = TimeClockButtons(7)

    @JvmField
    val denyButton = TimeClockButtons(8)

    @JvmField
    val dismissFlagButton = TimeClockButtons(9)

    @JvmField
    val pendingApprovalsItem = TimeClockButtons(10)

    @JvmField
    val adjustmentReviewsItem = TimeClockButtons(11)

    @JvmField
    val flaggedEntriesItem = TimeClockButtons(12)

    @JvmField
    val allEntriesItem = TimeClockButtons(13)

    @JvmField
    val noEntriesItem = TimeClockButtons(14)

    @JvmField
    val exitKioskButton = TimeClockButtons(15)

    @JvmField
    val clockOutConfirmButton = TimeClockButtons(16)

    @JvmField
    val clockInButton = TimeClockButtons(17)

    @JvmField
    val doneButton = TimeClockButtons(18)

    @JvmField
    val okButton = TimeClockButtons(19)

    /**
     * cancelAddEntryButton, at index 20, produces the same call as cancelButton at index 5.
     */
    @JvmField
    val cancelAddEntryButton = TimeClockButtons(20)

    @JvmField
    val addEntryButton = TimeClockButtons(21)

    @JvmField
    val submitButton = TimeClockButtons(22)

    @JvmField
    val cancelSubmitButton = TimeClockButtons(23)

    @JvmField
    val okPromptButton = TimeClockButtons(24)

    @JvmField
    val cancelPromptButton = TimeClockButtons(25)

    @JvmField
    val okDialogButton = TimeClockButtons(26)

    @JvmField
    val cancelDialogButton = TimeClockButtons(27)

    @JvmField
    val okAlertButton = TimeClockButtons(28)

    /**
     * Index 29 has no branch of its own and reaches the else branch.
     */
    @JvmField
    val cancelAlertButton = TimeClockButtons(29)
  }
}
