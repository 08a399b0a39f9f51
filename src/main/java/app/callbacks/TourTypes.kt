package app.callbacks

/** Which side of its anchor a step's card is placed on; Auto lets the overlay choose. */
enum class TooltipSide { Auto }

/**
 * How a step is played: Show explains, Do waits for the user to act on the anchor, AutoDrive runs
 * the step's drive actions itself.
 */
enum class PopupMode { Show, Do, AutoDrive }

/** What moves a tour on to its next step. */
interface TourAdvance

/** The user moves on with the card's Next button. */
object AdvanceManual : TourAdvance

/** One action an AutoDrive step runs on the screen. */
interface TourAction

/** Told about a tour player's progress. */
interface TourListener
