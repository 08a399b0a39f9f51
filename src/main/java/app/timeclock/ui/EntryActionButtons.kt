package app.timeclock.ui

import app.ui3.AppIcon
import app.ui3.AppText
import app.ui3.AppTypography
import app.ui3.MaterialComponents
import app.ui3.TypographyLocals
import app.ui4.Layout
import app.ui4.SizeModifiers
import font.FontWeights
import graphics.ColorDefaults
import graphics.SolidColor
import icons.AdjustEntryIcon
import icons.AttachMoneyIcon
import icons.CalendarIcon
import app.ui4.LoginIcons
import icons.RateReviewIcon
import icons.ReportProblemIcon
import modifier.EmptyModifier
import state.Composer
import state.ComposerImpl
import vector.ImageVectorBuilder
import vector.ImageVectorDefaults
import vector.PathBuilder

/** Contents of the entry screen's buttons and section headers, selected by [index]. */
class EntryActionButtons(private val index: Int) : Function3<Any, Composer, Int, Unit> {

    /**
     * The index fixed at construction picks what is drawn. Indices 0 to 13 have their own branch,
     * and any other value falls to the else branch.
     */
    override fun invoke(receiver: Any, composer: Composer, changed: Int) {
        val modifier = EmptyModifier
        // This holds only when bit 0 of changed is clear and bit 4 is set, e.g. 16 or 48 but not
        // 17. Even then, the body is skipped only if the composer reports skipping. After
        // skipToGroupEnd nothing below is emitted on this pass.
        if ((changed and 0x11) == 16) {
            val composerImpl = composer as ComposerImpl
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        // Text labels pass 6 as the changed flag. Headers that also pass a font weight and style
        // pass 1572870 with a different default mask.
        when (index) {
            0 -> {
                AppText.text("Submit", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
            }
            1 -> {
                AppText.text("Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
            }
            2 -> {
                AppText.text("Approve", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
            }
            3 -> {
                AppText.text("Deny", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
            }
            4 -> {
                AppIcon.icon(AdjustEntryIcon.get(), null, SizeModifiers.size(modifier, 16f), 0L, composer, 432, 8)
                Layout.spacer(composer, SizeModifiers.width(modifier, 8f))
                AppText.text("Adjust Entry", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
            }
            5 -> {
                // The vector is built on first use and stored in ReportProblemIcon.cached. Later
                // calls reuse it, so the path below runs once while the cache is set.
                var icon = ReportProblemIcon.cached
                if (icon == null) {
                    // Path coordinates below are in this 24 by 24 viewport.
                    val builder = ImageVectorBuilder("Filled.ReportProblem", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fillType = ImageVectorDefaults.defaultFillType
                    val fill = SolidColor(ColorDefaults.black)
                    val path = PathBuilder(0, false)
                    // horizontalLineToRelative(22) from x 1 ends at x 23, so the outer triangle
                    // spans (1,21), (23,21) and the apex (12,2).
                    path.moveTo(1.0f, 21.0f)
                    path.horizontalLineToRelative(22.0f)
                    path.lineTo(12.0f, 2.0f)
                    path.lineTo(1.0f, 21.0f)
                    path.close()
                    // This subpath is a 2 by 2 square from x 11 to 13 and y 16 to 18. The next one
                    // is 2 wide and 4 tall, from y 10 to 14.
                    path.moveTo(13.0f, 18.0f)
                    path.horizontalLineToRelative(-2.0f)
                    path.verticalLineToRelative(-2.0f)
                    path.horizontalLineToRelative(2.0f)
                    path.verticalLineToRelative(2.0f)
                    path.close()
                    path.moveTo(13.0f, 14.0f)
                    path.horizontalLineToRelative(-2.0f)
                    path.verticalLineToRelative(-4.0f)
                    path.horizontalLineToRelative(2.0f)
                    path.verticalLineToRelative(4.0f)
                    path.close()
                    ImageVectorBuilder.addPath(builder, path.nodes, fill)
                    icon = builder.build()
                    ReportProblemIcon.cached = icon
                }
                AppIcon.icon(icon, null, SizeModifiers.size(modifier, 16f), 0L, composer, 432, 8)
                Layout.spacer(composer, SizeModifiers.width(modifier, 8f))
                AppText.text("Request Correction", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
            }
            6 -> {
                // Same lazy build and cache as index 5, using RateReviewIcon.cached.
                var icon = RateReviewIcon.cached
                if (icon == null) {
                    val builder = ImageVectorBuilder("Filled.RateReview", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fillType = ImageVectorDefaults.defaultFillType
                    val fill = SolidColor(ColorDefaults.black)
                    val path = PathBuilder(0, false)
                    path.moveTo(20.0f, 2.0f)
                    path.lineTo(4.0f, 2.0f)
                    // The relative curves round each corner of the outer outline with a radius of
                    // about 2 units.
                    path.curveToRelative(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f)
                    path.lineTo(2.0f, 22.0f)
                    path.lineToRelative(4.0f, -4.0f)
                    path.horizontalLineToRelative(14.0f)
                    path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                    path.lineTo(22.0f, 4.0f)
                    path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                    path.close()
                    path.moveTo(6.0f, 14.0f)
                    path.verticalLineToRelative(-2.47f)
                    path.lineToRelative(6.88f, -6.88f)
                    path.curveToRelative(0.2f, -0.2f, 0.51f, -0.2f, 0.71f, 0.0f)
                    path.lineToRelative(1.77f, 1.77f)
                    path.curveToRelative(0.2f, 0.2f, 0.2f, 0.51f, 0.0f, 0.71f)
                    path.lineTo(8.47f, 14.0f)
                    path.lineTo(6.0f, 14.0f)
                    path.close()
                    path.moveTo(18.0f, 14.0f)
                    path.horizontalLineToRelative(-7.5f)
                    path.lineToRelative(2.0f, -2.0f)
                    path.lineTo(18.0f, 12.0f)
                    path.verticalLineToRelative(2.0f)
                    path.close()
                    ImageVectorBuilder.addPath(builder, path.nodes, fill)
                    icon = builder.build()
                    RateReviewIcon.cached = icon
                }
                AppIcon.icon(icon, null, SizeModifiers.size(modifier, 16f), 0L, composer, 432, 8)
                Layout.spacer(composer, SizeModifiers.width(modifier, 8f))
                AppText.text("Request Crew Review", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
            }
            7 -> {
                MaterialComponents.divider(Layout.padding(modifier, 0.0f, 8f, 1), 0.0f, 0L, composer, 6, 6)
                val typographyLocal = TypographyLocals.localTypography
                // The cast assumes the typography local holds an AppTypography. Any other value
                // makes `as` throw ClassCastException.
                val style = ((composer as ComposerImpl).consume(typographyLocal) as AppTypography).titleStyle
                AppText.text("Audit Trail", null, 0L, 0L, null, FontWeights.heading, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 1572870, 0, 131006)
            }
            8 -> {
                val typographyLocal = TypographyLocals.localTypography
                val style = ((composer as ComposerImpl).consume(typographyLocal) as AppTypography).titleStyle
                AppText.text("Today's Schedule", null, 0L, 0L, null, FontWeights.heading, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 1572870, 0, 131006)
            }
            9 -> {
                // Same lazy build and cache pattern, stored in AttachMoneyIcon.cached.
                var icon = AttachMoneyIcon.cached
                if (icon == null) {
                    val builder = ImageVectorBuilder("Filled.AttachMoney", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fillType = ImageVectorDefaults.defaultFillType
                    val fill = SolidColor(ColorDefaults.black)
                    val path = PathBuilder(0, false)
                    path.moveTo(11.8f, 10.9f)
                    path.curveToRelative(-2.27f, -0.59f, -3.0f, -1.2f, -3.0f, -2.15f)
                    path.curveToRelative(0.0f, -1.09f, 1.01f, -1.85f, 2.7f, -1.85f)
                    path.curveToRelative(1.78f, 0.0f, 2.44f, 0.85f, 2.5f, 2.1f)
                    path.horizontalLineToRelative(2.21f)
                    path.curveToRelative(-0.07f, -1.72f, -1.12f, -3.3f, -3.21f, -3.81f)
                    path.verticalLineTo(3.0f)
                    path.horizontalLineToRelative(-3.0f)
                    path.verticalLineToRelative(2.16f)
                    path.curveToRelative(-1.94f, 0.42f, -3.5f, 1.68f, -3.5f, 3.61f)
                    path.curveToRelative(0.0f, 2.31f, 1.91f, 3.46f, 4.7f, 4.13f)
                    path.curveToRelative(2.5f, 0.6f, 3.0f, 1.48f, 3.0f, 2.41f)
                    path.curveToRelative(0.0f, 0.69f, -0.49f, 1.79f, -2.7f, 1.79f)
                    path.curveToRelative(-2.06f, 0.0f, -2.87f, -0.92f, -2.98f, -2.1f)
                    path.horizontalLineToRelative(-2.2f)
                    path.curveToRelative(0.12f, 2.19f, 1.76f, 3.42f, 3.68f, 3.83f)
                    path.verticalLineTo(21.0f)
                    path.horizontalLineToRelative(3.0f)
                    path.verticalLineToRelative(-2.15f)
                    path.curveToRelative(1.95f, -0.37f, 3.5f, -1.5f, 3.5f, -3.55f)
                    path.curveToRelative(0.0f, -2.84f, -2.43f, -3.81f, -4.7f, -4.4f)
                    path.close()
                    ImageVectorBuilder.addPath(builder, path.nodes, fill)
                    icon = builder.build()
                    AttachMoneyIcon.cached = icon
                }
                // Indices 9, 10, 12 and 13 use an 18-unit icon with a 4-unit gap. Indices 4 to 6
                // use 16 and 8.
                AppIcon.icon(icon, null, SizeModifiers.size(modifier, 18f), 0L, composer, 432, 8)
                Layout.spacer(composer, SizeModifiers.width(modifier, 4f))
                AppText.text("Expected Pay", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
            }
            10 -> {
                AppIcon.icon(CalendarIcon.get(), null, SizeModifiers.size(modifier, 18f), 0L, composer, 432, 8)
                Layout.spacer(composer, SizeModifiers.width(modifier, 4f))
                AppText.text("Calendar", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
            }
            11 -> {
                val typographyLocal = TypographyLocals.localTypography
                val style = ((composer as ComposerImpl).consume(typographyLocal) as AppTypography).titleStyle
                AppText.text("Recent Entries", null, 0L, 0L, null, FontWeights.heading, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 1572870, 0, 131006)
            }
            12 -> {
                AppIcon.icon(LoginIcons.get(), null, SizeModifiers.size(modifier, 18f), 0L, composer, 432, 8)
                Layout.spacer(composer, SizeModifiers.width(modifier, 4f))
                AppText.text("Clock In", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
            }
            // Draws exactly what index 12 draws.
            13 -> {
                AppIcon.icon(LoginIcons.get(), null, SizeModifiers.size(modifier, 18f), 0L, composer, 432, 8)
                Layout.spacer(composer, SizeModifiers.width(modifier, 4f))
                AppText.text("Clock In", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
            }
            else -> {
                AppText.text("Save Settings", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
            }
        }
    }

    companion object {
        @JvmField val submitLabel = EntryActionButtons(0)
        @JvmField val cancelLabel = EntryActionButtons(1)
        @JvmField val approveLabel = EntryActionButtons(2)
        @JvmField val denyLabel = EntryActionButtons(3)
        @JvmField val adjustEntryLabel = EntryActionButtons(4)
        @JvmField val requestCorrectionLabel = EntryActionButtons(5)
        @JvmField val requestCrewReviewLabel = EntryActionButtons(6)
        @JvmField val auditTrailHeader = EntryActionButtons(7)
        @JvmField val todaysScheduleHeader = EntryActionButtons(8)
        @JvmField val expectedPayLabel = EntryActionButtons(9)
        @JvmField val calendarLabel = EntryActionButtons(10)
        @JvmField val recentEntriesHeader = EntryActionButtons(11)
        @JvmField val clockInLabel = EntryActionButtons(12)
        @JvmField val secondClockInLabel = EntryActionButtons(13)
        @JvmField val saveSettingsLabel = EntryActionButtons(14)
    }
}
