package app.callbacks

/**
 * Title has no default and must be passed, even as null. By default a step blocks, cannot be
 * skipped and advances manually.
 */
data class TourStep(
    val body: String,
    val anchorKey: String? = null,
    /** Extra anchors spotlighted together with [anchorKey]. */
    val alsoSpotlight: List<String> = emptyList(),
    val title: String?,
    val requiredRoute: String? = null,
    val tooltipSide: TooltipSide = TooltipSide.Auto,
    val mode: PopupMode = PopupMode.Show,
    val advance: TourAdvance = AdvanceManual,
    val drive: List<TourAction> = emptyList(),
    val skippable: Boolean = false,
    val blocking: Boolean = true,
)
