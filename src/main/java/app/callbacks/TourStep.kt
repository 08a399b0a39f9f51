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
) {
    /**
     * The form the Java tours call: a null argument takes the parameter's default (`defaults` marks
     * them), with the card placed automatically, skipping off and blocking on.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(
        body: String, anchorKey: String?, alsoSpotlight: List<*>?, title: String?, requiredRoute: String?,
        mode: PopupMode?, advance: TourAdvance?, drive: List<*>?, defaults: Int,
    ) : this(
        body, anchorKey, (alsoSpotlight ?: emptyList<String>()) as List<String>, title, requiredRoute, TooltipSide.Auto,
        mode ?: PopupMode.Show, advance ?: AdvanceManual, (drive ?: emptyList<TourAction>()) as List<TourAction>,
    )

    // The overlay's and the step card's names for the fields above.
    val text get() = body
    val target get() = anchorKey
    val extraTargets get() = alsoSpotlight
    val state get() = mode
    val actions get() = drive
    val advanceTrigger get() = advance
    /** A blocking step dims the screen around its target (the spotlight); one that does not leaves it in view. */
    val spotlight get() = blocking
}
