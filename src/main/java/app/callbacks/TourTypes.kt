package app.callbacks

/** Which side of its anchor a step's card is placed on; Auto lets the overlay choose. */
enum class TooltipSide { Auto }

/**
 * How a step is played: Show explains, Do waits for the user to act on the anchor, AutoDrive runs
 * the step's drive actions itself.
 */
enum class StepMode { Show, Do, AutoDrive }

/** The overlay's and the tour steps' name for [StepMode]. */
typealias PopupMode = StepMode

/** What moves a tour on to its next step. */
interface TourAdvance

/** The user moves on with the card's Next button. */
object AdvanceManual : TourAdvance

/** One action an AutoDrive step runs on the screen (Fill, Focus, Run, PauseAction, PickFromMenuAction). */
interface Step

/** The tour steps' name for [Step]. */
typealias TourAction = Step

/** Run's name for [Step]. */
typealias CatalogCallback = Step

/** Told about a tour player's progress. */
interface TourListener
