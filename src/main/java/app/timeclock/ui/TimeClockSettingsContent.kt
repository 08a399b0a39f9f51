/*
 * Renders a time-clock settings screen as a function of padding, a composer and a change mask,
 * choosing one of two bodies by `variant`, which is fixed by the constructor used. Variant 0
 * stacks titled sections in a column. Each row reads a state's `value` and gets a change callback
 * that is reused from `Q()` until `g` reports a changed input or the slot still holds the `empty`
 * marker. Dependent rows appear only while their parent toggle or choice is on, and a save button
 * gets an action built from every state. Variant 1 shows a progress indicator or an
 * `EditorListContent` list, reading fields that the second constructor filled with other kinds of
 * values.
 */
package app.timeclock.ui

import Y.M6_2
import Y.N6_2
import Y.d6_2
import Y.l4
import Y.q4
import Y.s5_2
import android.content.Context
import editor.EditorListContent
import java.text.NumberFormat
import java.util.LinkedHashMap
import kotlinx.coroutines.CoroutineScope
import model.EditableItem
import model.ItemDetails
import app.repository.TimeClockRepo
import room.timeclock.TimeClockSettingsEntity
import selection.IndexedOptionSetter
import app.ui.StateSetter
import settings.SettingsRows

/**
 * Instances are passed around as a three-argument function and run through `invoke`. Every field
 * is assigned once, by whichever constructor builds the instance, so the fields never change after
 * construction.
 */
class TimeClockSettingsContent : (z.r0_2, b0.m_2, Int) -> Unit {
    // Selects which of the two content bodies this instance renders.
    val variant: Int
    /**
     * In variant 0 this backs the restrict-window switch and controls whether the window-minutes
     * field is shown. In variant 1 it is handed to `EditorListContent` as `restrictState`.
     */
    val restrictWindow: b0.Y_2<*>
    val windowMinutes: b0.Y_2<*>
    val allowAfterSchedule: b0.Y_2<*>
    val rateOverride: b0.Y_2<*>
    val customRate: b0.Y_2<*>
    val roundingEnabled: b0.Y_2<*>
    val roundingInterval: b0.Y_2<*>
    val requireClockOutNotes: b0.Y_2<*>
    val maxDailyHours: b0.Y_2<*>
    /**
     * Variant 0 reads this with `e()` and uses the result as an index into the seven weekday names
     * in `invoke`, where 0 is "Sunday" and 6 is "Saturday".
     */
    val startDayIndex: b0.S0<*>
    val periodType: b0.Y_2<*>
    val anchorDate: b0.Y_2<*>
    /**
     * Typed `Any` because the constructors store different kinds of value here: a state in variant
     * 0 and a `Context` in variant 1. `overtimeThreshold`, `paidBreaks`, `kioskEnabled`,
     * `kioskTimeout`, `repository`, `settingsEntity` and `saving` follow the same split, so each
     * branch of `invoke` casts them back to the types its own constructor stored.
     */
    val overtimeEnabled: Any
    val overtimeThreshold: Any
    val overtimeMultiplier: b0.S0<*>
    val lunchMinutes: b0.S0<*>
    val paidBreaks: Any
    val kioskEnabled: Any
    val kioskTimeout: Any
    val scope: CoroutineScope
    /**
     * Holds a `TimeClockRepo` in variant 0 and a `NumberFormat` in variant 1.
     */
    val repository: Any
    /**
     * Both bodies pass this key to `g` when deciding whether to rebuild their cached save action
     * or list content, and both hand it on to the object they build.
     */
    val sessionKey: String
    val settingsEntity: Any
    val saving: Any
    /**
     * Passed unchanged to `SaveSettingsAction` in variant 0 and to `EditorListContent` in variant
     * 1.
     */
    val hostState: s5_2

    /**
     * Builds the variant-0 instance. Each parameter is stored in the field of the same name, and
     * the overtime, break, kiosk and saving states go into `Any` fields that `invoke` later casts
     * back.
     */
    constructor(
        hostState: s5_2,
        restrictWindow: b0.Y_2<*>,
        windowMinutes: b0.Y_2<*>,
        allowAfterSchedule: b0.Y_2<*>,
        rateOverride: b0.Y_2<*>,
        customRate: b0.Y_2<*>,
        roundingEnabled: b0.Y_2<*>,
        roundingInterval: b0.Y_2<*>,
        requireClockOutNotes: b0.Y_2<*>,
        maxDailyHours: b0.Y_2<*>,
        periodType: b0.Y_2<*>,
        anchorDate: b0.Y_2<*>,
        overtimeEnabled: b0.Y_2<*>,
        overtimeThreshold: b0.Y_2<*>,
        overtimeMultiplier: b0.Y_2<*>,
        paidBreaks: b0.Y_2<*>,
        kioskEnabled: b0.Y_2<*>,
        kioskTimeout: b0.Y_2<*>,
        saving: b0.Y_2<*>,
        startDayIndex: b0.e0_2,
        lunchMinutes: b0.e0_2,
        repository: TimeClockRepo,
        sessionKey: String,
        scope: CoroutineScope,
        settingsEntity: TimeClockSettingsEntity
    ) {
        // Only this constructor sets 0, so the settings-column branch of `invoke` runs for
        // instances built here.
        variant = 0
        this.restrictWindow = restrictWindow
        this.windowMinutes = windowMinutes
        this.allowAfterSchedule = allowAfterSchedule
        this.rateOverride = rateOverride
        this.customRate = customRate
        this.roundingEnabled = roundingEnabled
        this.roundingInterval = roundingInterval
        this.requireClockOutNotes = requireClockOutNotes
        this.maxDailyHours = maxDailyHours
        this.startDayIndex = startDayIndex
        this.periodType = periodType
        this.anchorDate = anchorDate
        this.overtimeEnabled = overtimeEnabled
        this.overtimeThreshold = overtimeThreshold
        this.overtimeMultiplier = overtimeMultiplier
        this.lunchMinutes = lunchMinutes
        this.paidBreaks = paidBreaks
        this.kioskEnabled = kioskEnabled
        this.kioskTimeout = kioskTimeout
        this.scope = scope
        this.repository = repository
        this.sessionKey = sessionKey
        this.settingsEntity = settingsEntity
        this.saving = saving
        this.hostState = hostState
    }

    /**
     * Emits the body for this instance's `variant`. Each branch first tries to skip work, then
     * issues its calls in a fixed order that the matching `c0`/`q` pairs below depend on.
     */
    override fun invoke(padding: z.r0_2, composer: b0.m_2, changed: Int) {
        // Marker that `Q()` results are compared against by identity. Meeting it means no callback
        // has been stored yet, so one must be built and passed to `n0`.
        val empty = b0.l_2.a
        when (variant) {
            0 -> {
                // Worked case: `changed = 16` has no bits from 6 set, so 4 or 2 is ORed in
                // depending on `g(padding)`. If that gives 2, the mask is 18, 18 and 0x13 is 18,
                // and the skip path is tried. If it gives 4, the mask is 20, 20 and 0x13 is 16,
                // and the body renders. With `changed = 0` the result is at most 2, so the body
                // always renders.
                if ((((if ((changed and 6) == 0) changed or (if ((composer as b0.r_2).g(padding)) 4 else 2) else changed) and 0x13) == 18)) {
                    val skipComposer = composer as b0.r_2
                    // The branch returns early only when `F()` is true, after calling `W()`.
                    // Otherwise it falls through and renders in full even though the mask matched.
                    if (skipComposer.F()) {
                        skipComposer.W()
                        return
                    }
                }
                val columnModifier = z.e_2.B(t.n_2.q(z.e_2.A(z.H0_2.c, padding), t.n_2.p(composer), true), 24f)
                val spacing = 8f
                val arrangement = z.k_2.h(spacing)
                // These casts hold only because the variant-0 constructor stored these exact
                // types. Variant 1 never reaches this branch, so its differently typed fields are
                // never cast here.
                val startDayState = startDayIndex as b0.e0_2
                val overtimeEnabledState = overtimeEnabled as b0.Y_2<*>
                val overtimeThresholdState = overtimeThreshold as b0.Y_2<*>
                val overtimeMultiplierState = overtimeMultiplier as b0.Y_2<*>
                val lunchMinutesState = lunchMinutes as b0.e0_2
                val paidBreaksState = paidBreaks as b0.Y_2<*>
                val kioskEnabledState = kioskEnabled as b0.Y_2<*>
                val kioskTimeoutState = kioskTimeout as b0.Y_2<*>
                val settingsRepo = repository as TimeClockRepo
                val settings = settingsEntity as TimeClockSettingsEntity
                val savingState = saving as b0.Y_2<*>
                val columnPolicy = z.v_2.a(arrangement, p0.c_2.s, composer, 6)
                val composerImpl = composer as b0.r_2
                val compositeKeyHash = composerImpl.T.hashCode()
                val localMap = composerImpl.m()
                val materializedModifier = p0.a_2.c(composer, columnModifier)
                val nodeFactory = P0.f_2.b
                // The column opened here is closed by the `q(true)` just before this branch
                // returns. The five `b0.s_2` calls that follow must run after the `l`/`q0` choice
                // and before the first row is emitted.
                composerImpl.g0()
                // `S` decides between `l(nodeFactory)` and `q0()`. Exactly one of the two runs on
                // each pass.
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.q0()
                }
                b0.s_2.z(P0.f_2.f, composer, columnPolicy)
                b0.s_2.z(P0.f_2.e, composer, localMap)
                b0.s_2.p(composer, compositeKeyHash, P0.f_2.g)
                b0.s_2.v(composer, P0.f_2.h)
                b0.s_2.z(P0.f_2.d, composer, materializedModifier)
                val typographyKey = N6_2.a
                val titleStyle = ((composer as b0.r_2).k(typographyKey) as M6_2).e
                d6_2.b("Time Clock Settings", null, 0L, 0L, null, e1.k_2.l, null, 0L, null, null, 0L, 0, false, 0,
                    0, titleStyle, composer, 1572870, 0, 131006)
                val modifier = p0.o_2.a
                z.e_2.h(composer, z.H0_2.f(modifier, spacing))

                // Every section below follows the same steps: read the state's value, reuse or
                // rebuild its callback under a `c0`/`q(false)` pair, then emit the row.
                SettingsRows.sectionHeader("Clock-In Restrictions", composer, 6)
                val restrictWindowState = restrictWindow
                val restrictChecked = restrictWindowState.value as Boolean
                // Every `c0` call in this body is closed by a `q(false)` at the same nesting
                // level. Keep that pairing when adding or moving rows.
                composerImpl.c0(-1453854497)
                val restrictChanged = composerImpl.g(restrictWindowState)
                var restrictSetter = composerImpl.Q()
                // The callback is rebuilt only when `g` flags the state object or the cache holds
                // `empty`. Otherwise the stored callback from an earlier pass is reused, so rows
                // keep the same callback object while their state object is unchanged.
                if (restrictChanged || restrictSetter === empty) {
                    restrictSetter = StateSetter(restrictWindowState, 26)
                    composerImpl.n0(restrictSetter)
                }
                val onRestrictChange = restrictSetter as (Any?) -> Unit
                composerImpl.q(false)
                SettingsRows.switchRow("Restrict clock-in to schedule window", restrictChecked, onRestrictChange, composer, 6)
                composerImpl.c0(-1453853066)
                // The value is read again after the switch row rather than reusing
                // `restrictChecked`, so the minutes field follows the state's current value.
                val restrictOn = restrictWindowState.value as Boolean
                val windowMinutesState = windowMinutes
                if (restrictOn) {
                    val minutesValue = windowMinutesState.value as String?
                    composerImpl.c0(-1453849639)
                    val minutesChanged = composerImpl.g(windowMinutesState)
                    var minutesSetter = composerImpl.Q()
                    if (minutesChanged || minutesSetter === empty) {
                        minutesSetter = StateSetter(windowMinutesState, 27)
                        composerImpl.n0(minutesSetter)
                    }
                    val onMinutesChange = minutesSetter as (Any?) -> Unit
                    composerImpl.q(false)
                    // `textFieldRow` takes its arguments in a different order from the other row
                    // helpers: flag, callback, composer, label, value. Match this order when
                    // adding text fields.
                    SettingsRows.textFieldRow(6, onMinutesChange, composer, "Window (minutes before start)", minutesValue)
                }
                composerImpl.q(false)

                SettingsRows.sectionHeader("After-Schedule Clock-In", composer, 6)
                val allowAfterState = allowAfterSchedule
                val allowAfterChecked = allowAfterState.value as Boolean
                composerImpl.c0(-1453842624)
                val allowAfterChanged = composerImpl.g(allowAfterState)
                var allowAfterSetter = composerImpl.Q()
                if (allowAfterChanged || allowAfterSetter === empty) {
                    allowAfterSetter = StateSetter(allowAfterState, 28)
                    composerImpl.n0(allowAfterSetter)
                }
                val onAllowAfterChange = allowAfterSetter as (Any?) -> Unit
                composerImpl.q(false)
                SettingsRows.switchRow("Allow clock-in after scheduled shift", allowAfterChecked, onAllowAfterChange, composer, 6)
                composerImpl.c0(-1453840885)
                val allowAfterOn = allowAfterState.value as Boolean
                val rateOverrideState = rateOverride
                val customRateState = customRate
                if (allowAfterOn) {
                    val rateOptions = listOf("NORMAL", "OVERTIME", "DOUBLE", "CUSTOM")
                    val rateValue = rateOverrideState.value as String?
                    composerImpl.c0(-1453835107)
                    val rateChanged = composerImpl.g(rateOverrideState)
                    var rateSetter = composerImpl.Q()
                    if (rateChanged || rateSetter === empty) {
                        rateSetter = StateSetter(rateOverrideState, 29)
                        composerImpl.n0(rateSetter)
                    }
                    val onRateChange = rateSetter as (Any?) -> Unit
                    composerImpl.q(false)
                    SettingsRows.dropdownRow("Rate Override", rateValue, rateOptions, onRateChange, composer, 390)
                    // The check is exact and case-sensitive: a stored "CUSTOM" shows the
                    // custom-rate field, while "custom" or "OVERTIME" hides it. The field is only
                    // reached while `allowAfterOn` is also true.
                    if (rateOverrideState.value as String? == "CUSTOM") {
                        val customRateValue = customRateState.value as String?
                        composerImpl.c0(-1453829757)
                        val customRateChanged = composerImpl.g(customRateState)
                        var customRateSetter = composerImpl.Q()
                        if (customRateChanged || customRateSetter === empty) {
                            // From this row on, callbacks are built with `SettingsStateSetter`
                            // instead of `StateSetter`, each with its own integer argument. Reuse
                            // the same class and argument when moving a row.
                            customRateSetter = SettingsStateSetter(customRateState, 0)
                            composerImpl.n0(customRateSetter)
                        }
                        val onCustomRateChange = customRateSetter as (Any?) -> Unit
                        composerImpl.q(false)
                        SettingsRows.textFieldRow(6, onCustomRateChange, composer, "Custom Rate ($/hr)", customRateValue)
                    }
                }
                composerImpl.q(false)

                SettingsRows.sectionHeader("Rounding", composer, 6)
                val roundingEnabledState = roundingEnabled
                val roundingChecked = roundingEnabledState.value as Boolean
                composerImpl.c0(-1453823141)
                val roundingChanged = composerImpl.g(roundingEnabledState)
                var roundingSetter = composerImpl.Q()
                if (roundingChanged || roundingSetter === empty) {
                    roundingSetter = SettingsStateSetter(roundingEnabledState, 1)
                    composerImpl.n0(roundingSetter)
                }
                val onRoundingChange = roundingSetter as (Any?) -> Unit
                composerImpl.q(false)
                SettingsRows.switchRow("Round times for pay calculation", roundingChecked, onRoundingChange, composer, 6)
                composerImpl.c0(-1453821836)
                val roundingOn = roundingEnabledState.value as Boolean
                val roundingIntervalState = roundingInterval
                if (roundingOn) {
                    val intervalValue = roundingIntervalState.value as String?
                    composerImpl.c0(-1453818533)
                    val intervalChanged = composerImpl.g(roundingIntervalState)
                    var intervalSetter = composerImpl.Q()
                    if (intervalChanged || intervalSetter === empty) {
                        intervalSetter = SettingsStateSetter(roundingIntervalState, 2)
                        composerImpl.n0(intervalSetter)
                    }
                    val onIntervalChange = intervalSetter as (Any?) -> Unit
                    composerImpl.q(false)
                    SettingsRows.textFieldRow(6, onIntervalChange, composer, "Rounding interval (minutes)", intervalValue)
                }
                composerImpl.q(false)

                SettingsRows.sectionHeader("Clock-Out Notes", composer, 6)
                val requireNotesState = requireClockOutNotes
                val requireNotesChecked = requireNotesState.value as Boolean
                composerImpl.c0(-1453812519)
                val requireNotesChanged = composerImpl.g(requireNotesState)
                var requireNotesSetter = composerImpl.Q()
                if (requireNotesChanged || requireNotesSetter === empty) {
                    requireNotesSetter = SettingsStateSetter(requireNotesState, 3)
                    composerImpl.n0(requireNotesSetter)
                }
                val onRequireNotesChange = requireNotesSetter as (Any?) -> Unit
                composerImpl.q(false)
                // This switch has no dependent row, so unlike the other switches it gets no
                // wrapping `c0` bracket after it.
                SettingsRows.switchRow("Require notes on clock-out", requireNotesChecked, onRequireNotesChange, composer, 6)

                SettingsRows.sectionHeader("Daily Hours Cap", composer, 6)
                val maxDailyHoursState = maxDailyHours
                // The state must hold a non-null `String`, or the cast throws. Text such as "12"
                // becomes 12, while "" or "7.5" becomes null, and that null is what `numberRow`
                // receives.
                val maxHoursValue = (maxDailyHoursState.value as String).toIntOrNull()
                composerImpl.c0(-1453804085)
                val maxHoursChanged = composerImpl.g(maxDailyHoursState)
                var maxHoursSetter = composerImpl.Q()
                if (maxHoursChanged || maxHoursSetter === empty) {
                    maxHoursSetter = SettingsStateSetter(maxDailyHoursState, 4)
                    composerImpl.n0(maxHoursSetter)
                }
                val onMaxHoursChange = maxHoursSetter as (Any?) -> Unit
                composerImpl.q(false)
                SettingsRows.numberRow("Max daily hours", maxHoursValue, onMaxHoursChange, composer, 6)

                SettingsRows.sectionHeader("Pay Period", composer, 6)
                val weekdays = listOf("Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday",
                    "Saturday")
                // `e()` must return a number from 0 to 6, or the list lookup throws. For example,
                // 1 shows "Monday".
                val startDayName = weekdays[startDayState.e()]
                composerImpl.c0(-1453794001)
                val startDayChanged = composerImpl.g(startDayState)
                var startDaySetter = composerImpl.Q()
                if (startDayChanged || startDaySetter === empty) {
                    // The callback receives the same weekday list that is displayed, so the
                    // dropdown and the stored index depend on this list's order staying
                    // Sunday-first.
                    startDaySetter = IndexedOptionSetter(8, weekdays, startDayState)
                    composerImpl.n0(startDaySetter)
                }
                val onStartDayChange = startDaySetter as (Any?) -> Unit
                composerImpl.q(false)
                // The dropdown is given the weekday name, not the stored index. Converting a
                // chosen name back to an index is left to the callback built above.
                SettingsRows.dropdownRow("Start Day", startDayName, weekdays, onStartDayChange, composer, 390)
                val periodTypeState = periodType
                val periodTypeValue = periodTypeState.value as String?
                val periodOptions = listOf("WEEKLY", "BIWEEKLY")
                composerImpl.c0(-1453789735)
                val periodChanged = composerImpl.g(periodTypeState)
                var periodSetter = composerImpl.Q()
                if (periodChanged || periodSetter === empty) {
                    periodSetter = SettingsStateSetter(periodTypeState, 5)
                    composerImpl.n0(periodSetter)
                }
                val onPeriodChange = periodSetter as (Any?) -> Unit
                composerImpl.q(false)
                SettingsRows.dropdownRow("Period Type", periodTypeValue, periodOptions, onPeriodChange, composer, 390)
                composerImpl.c0(-1453788483)
                // Only an exact "BIWEEKLY" shows the anchor-date field. "WEEKLY" or any other
                // value hides it.
                val biweekly = periodTypeState.value as String? == "BIWEEKLY"
                val anchorDateState = anchorDate
                if (biweekly) {
                    val anchorValue = anchorDateState.value as String?
                    composerImpl.c0(-1453784901)
                    val anchorChanged = composerImpl.g(anchorDateState)
                    var anchorSetter = composerImpl.Q()
                    if (anchorChanged || anchorSetter === empty) {
                        anchorSetter = SettingsStateSetter(anchorDateState, 6)
                        composerImpl.n0(anchorSetter)
                    }
                    val onAnchorChange = anchorSetter as (Any?) -> Unit
                    composerImpl.q(false)
                    // The label asks for YYYY-MM-DD, but the text is passed through unchecked. No
                    // parsing or validation of the date happens in this method.
                    SettingsRows.textFieldRow(6, onAnchorChange, composer, "Anchor Date (YYYY-MM-DD)", anchorValue)
                }
                composerImpl.q(false)

                SettingsRows.sectionHeader("Overtime", composer, 6)
                val overtimeChecked = overtimeEnabledState.value as Boolean
                composerImpl.c0(-1453779333)
                val overtimeChanged = composerImpl.g(overtimeEnabledState)
                var overtimeSetter = composerImpl.Q()
                if (overtimeChanged || overtimeSetter === empty) {
                    overtimeSetter = SettingsStateSetter(overtimeEnabledState, 7)
                    composerImpl.n0(overtimeSetter)
                }
                val onOvertimeChange = overtimeSetter as (Any?) -> Unit
                composerImpl.q(false)
                SettingsRows.switchRow("Enable overtime tracking", overtimeChecked, onOvertimeChange, composer, 6)
                composerImpl.c0(-1453777774)
                // The threshold and multiplier rows both sit inside this check, so turning
                // overtime off hides both. Their `c0`/`q(false)` pairs are still balanced inside
                // the branch.
                if (overtimeEnabledState.value as Boolean) {
                    // Parsed the same way as the daily cap: "40" becomes 40, and non-integer text
                    // becomes null. The cast requires a non-null `String`.
                    val thresholdValue = (overtimeThresholdState.value as String).toIntOrNull()
                    composerImpl.c0(-1453771374)
                    val thresholdChanged = composerImpl.g(overtimeThresholdState)
                    var thresholdSetter = composerImpl.Q()
                    if (thresholdChanged || thresholdSetter === empty) {
                        thresholdSetter = SettingsStateSetter(overtimeThresholdState, 8)
                        composerImpl.n0(thresholdSetter)
                    }
                    val onThresholdChange = thresholdSetter as (Any?) -> Unit
                    composerImpl.q(false)
                    SettingsRows.numberRow("Threshold per period", thresholdValue, onThresholdChange, composer, 6)
                    // Unlike the threshold, the multiplier stays as raw text. A value such as
                    // "1.5" is never parsed in this method.
                    val multiplierValue = overtimeMultiplierState.value as String?
                    composerImpl.c0(-1453766690)
                    val multiplierChanged = composerImpl.g(overtimeMultiplierState)
                    var multiplierSetter = composerImpl.Q()
                    if (multiplierChanged || multiplierSetter === empty) {
                        multiplierSetter = SettingsStateSetter(overtimeMultiplierState, 9)
                        composerImpl.n0(multiplierSetter)
                    }
                    val onMultiplierChange = multiplierSetter as (Any?) -> Unit
                    composerImpl.q(false)
                    SettingsRows.textFieldRow(6, onMultiplierChange, composer, "Multiplier (e.g. 1.5)", multiplierValue)
                }
                composerImpl.q(false)

                SettingsRows.sectionHeader("Breaks", composer, 6)
                // The label is built from the stored minutes, so 30 gives "30 min", which matches
                // an option. A stored 45 would give "45 min", which matches neither option.
                val lunchLabel = "${lunchMinutesState.e()} min"
                val lunchOptions = listOf("30 min", "60 min")
                composerImpl.c0(-1453757913)
                val lunchChanged = composerImpl.g(lunchMinutesState)
                var lunchSetter = composerImpl.Q()
                if (lunchChanged || lunchSetter === empty) {
                    // The lunch callback is an `IntStateSetter` tied to the integer state, unlike
                    // the string and boolean rows, which use the setter classes above.
                    lunchSetter = IntStateSetter(lunchMinutesState, 4)
                    composerImpl.n0(lunchSetter)
                }
                val onLunchChange = lunchSetter as (Any?) -> Unit
                composerImpl.q(false)
                SettingsRows.dropdownRow("Lunch break duration", lunchLabel, lunchOptions, onLunchChange, composer, 390)
                val paidBreaksChecked = paidBreaksState.value as Boolean
                composerImpl.c0(-1453752419)
                val paidBreaksChanged = composerImpl.g(paidBreaksState)
                var paidBreaksSetter = composerImpl.Q()
                if (paidBreaksChanged || paidBreaksSetter === empty) {
                    paidBreaksSetter = SettingsStateSetter(paidBreaksState, 10)
                    composerImpl.n0(paidBreaksSetter)
                }
                val onPaidBreaksChange = paidBreaksSetter as (Any?) -> Unit
                composerImpl.q(false)
                SettingsRows.switchRow("Allow paid breaks (15m)", paidBreaksChecked, onPaidBreaksChange, composer, 6)

                SettingsRows.sectionHeader("Kiosk Mode", composer, 6)
                val kioskChecked = kioskEnabledState.value as Boolean
                composerImpl.c0(-1453747432)
                val kioskChanged = composerImpl.g(kioskEnabledState)
                var kioskSetter = composerImpl.Q()
                if (kioskChanged || kioskSetter === empty) {
                    kioskSetter = SettingsStateSetter(kioskEnabledState, 11)
                    composerImpl.n0(kioskSetter)
                }
                val onKioskChange = kioskSetter as (Any?) -> Unit
                composerImpl.q(false)
                SettingsRows.switchRow("Enable kiosk mode", kioskChecked, onKioskChange, composer, 6)
                composerImpl.c0(-1453746228)
                // The timeout field appears only while the kiosk state is true, and its text is
                // passed through unparsed.
                if (kioskEnabledState.value as Boolean) {
                    val timeoutValue = kioskTimeoutState.value as String?
                    composerImpl.c0(-1453743080)
                    val timeoutChanged = composerImpl.g(kioskTimeoutState)
                    var timeoutSetter = composerImpl.Q()
                    if (timeoutChanged || timeoutSetter === empty) {
                        timeoutSetter = SettingsStateSetter(kioskTimeoutState, 12)
                        composerImpl.n0(timeoutSetter)
                    }
                    val onTimeoutChange = timeoutSetter as (Any?) -> Unit
                    composerImpl.q(false)
                    SettingsRows.textFieldRow(6, onTimeoutChange, composer, "Inactivity timeout (minutes)", timeoutValue)
                }
                composerImpl.q(false)

                // Spacer before the save button; the button is disabled while saving.
                val saveEnabled = !(Y.w_2.g(modifier, 16f, composer, savingState) as Boolean)
                val buttonModifier = z.H0_2.d(modifier, 1.0f)
                composerImpl.c0(-1453735781)
                val currentScope = scope
                // Kotlin's `or` on booleans does not short-circuit, so every `i` and `g` call in
                // this chain runs on each pass, in the same order. Any state added to
                // `SaveSettingsAction` should also be added here, or the cached action keeps the
                // earlier object.
                val scopeChanged = composerImpl.i(currentScope) or composerImpl.i(settingsRepo)
                val key = sessionKey
                val inputsChanged = scopeChanged or composerImpl.g(key) or composerImpl.g(settings) or
                    composerImpl.g(restrictWindowState) or composerImpl.g(windowMinutesState) or
                    composerImpl.g(allowAfterState) or composerImpl.g(rateOverrideState) or
                    composerImpl.g(customRateState) or composerImpl.g(roundingEnabledState) or
                    composerImpl.g(roundingIntervalState) or composerImpl.g(requireNotesState) or
                    composerImpl.g(maxDailyHoursState) or composerImpl.g(startDayState) or
                    composerImpl.g(periodTypeState) or composerImpl.g(anchorDateState) or
                    composerImpl.g(overtimeEnabledState) or composerImpl.g(overtimeThresholdState) or
                    composerImpl.g(overtimeMultiplierState) or composerImpl.g(lunchMinutesState) or
                    composerImpl.g(paidBreaksState) or composerImpl.g(kioskEnabledState) or
                    composerImpl.g(kioskTimeoutState)
                var saveAction = composerImpl.Q()
                if (inputsChanged || saveAction === empty) {
                    // Built with the host state, the saving state, every settings state, the
                    // repository, the key, the scope and the entity as they are on this pass. It
                    // is stored through `n0` and reused until one of those flags changes.
                    saveAction = SaveSettingsAction(hostState, savingState, restrictWindowState, windowMinutesState,
                        allowAfterState, rateOverrideState, customRateState, roundingEnabledState,
                        roundingIntervalState, requireNotesState, maxDailyHoursState, periodTypeState,
                        anchorDateState, overtimeEnabledState, overtimeThresholdState, overtimeMultiplierState,
                        paidBreaksState, kioskEnabledState, kioskTimeoutState, startDayState, lunchMinutesState,
                        settingsRepo, key, currentScope, settings)
                    composerImpl.n0(saveAction)
                }
                val onSave = saveAction as () -> Unit
                composerImpl.q(false)
                // The save button gets the cached action, the button modifier, the enabled flag
                // computed above and `SaveButtonLabel.content` as its label.
                q4.b(onSave, buttonModifier, saveEnabled, null, null, null, null, null, SaveButtonLabel.content,
                    composer, 805306416, 504)
                composerImpl.q(true)
                return
            }
            else -> {
                // These casts read the values the second constructor stored: `kioskTimeout` holds
                // the item details, `kioskEnabled` the item key and `paidBreaks` the editable
                // item. An instance from the first constructor never reaches this branch.
                val details = kioskTimeout as ItemDetails
                val itemKey = kioskEnabled as String
                val item = paidBreaks as EditableItem
                if ((((if ((changed and 6) == 0) changed or (if ((composer as b0.r_2).g(padding)) 4 else 2) else changed) and 0x13) == 18)) {
                    val skipComposer = composer as b0.r_2
                    if (skipComposer.F()) {
                        skipComposer.W()
                        return
                    }
                }
                // In this variant `allowAfterSchedule` acts as the flag that picks between the
                // progress indicator and the list. Its value must be a non-null `Boolean`.
                if (allowAfterSchedule.value as Boolean) {
                    // Loading: centered progress indicator.
                    val composerImpl = composer as b0.r_2
                    composerImpl.c0(1945729425)
                    val boxModifier = z.e_2.A(z.H0_2.c, padding)
                    val boxPolicy = z.q_2.d(p0.c_2.k, false)
                    val compositeKeyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.m()
                    val materializedModifier = p0.a_2.c(composerImpl, boxModifier)
                    val nodeFactory = P0.f_2.b
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.q0()
                    }
                    b0.s_2.z(P0.f_2.f, composerImpl, boxPolicy)
                    b0.s_2.z(P0.f_2.e, composerImpl, localMap)
                    b0.s_2.p(composerImpl, compositeKeyHash, P0.f_2.g)
                    b0.s_2.v(composerImpl, P0.f_2.h)
                    b0.s_2.z(P0.f_2.d, composerImpl, materializedModifier)
                    // The progress indicator is the box's only child and is called with all its
                    // optional arguments left at their defaults.
                    l4.a(null, 0L, 0.0f, 0L, 0, 0.0f, composerImpl, 0, 63)
                    composerImpl.q(true)
                    composerImpl.q(false)
                } else {
                    val composerImpl = composer as b0.r_2
                    composerImpl.c0(1947301559)
                    val paddedModifier = z.e_2.p(z.e_2.A(z.H0_2.c, padding), padding)
                    val windowInsets = z.d_2.e(composerImpl).l
                    val insetModifier = z.e_2.M(paddedModifier, z.m0_2(windowInsets, 15))
                    val spacing = 12f
                    val listModifier = z.e_2.C(insetModifier, spacing, 8f)
                    val arrangement = z.k_2.h(spacing)
                    composerImpl.c0(-214265506)
                    // Same rebuild rule as the save action: the list content is rebuilt when any
                    // of these inputs is flagged or the cache is `empty`. `i` is used for the
                    // scope, context, number format and map, and `g` for the others.
                    val scopeChanged = composerImpl.i(scope) or composerImpl.i(overtimeEnabled as Context)
                    val key = sessionKey
                    val keyChanged = scopeChanged or composerImpl.g(key)
                    val itemChanged = composerImpl.g(overtimeThreshold as Function1<*, *>) or keyChanged or
                        composerImpl.g(overtimeMultiplier) or composerImpl.g(item) or composerImpl.g(itemKey) or
                        composerImpl.g(details) or composerImpl.g(saving as Function1<*, *>) or
                        composerImpl.g(startDayIndex) or composerImpl.g(lunchMinutes)
                    val restrictState = restrictWindow
                    val formatChanged = itemChanged or composerImpl.g(restrictState) or
                        // The `repository` and `settingsEntity` fields hold the `NumberFormat` and
                        // the map in this variant, not a repository and an entity.
                        composerImpl.i(repository as NumberFormat) or composerImpl.i(settingsEntity as Map<*, *>)
                    val minutesState = windowMinutes
                    val inputsChanged = formatChanged or composerImpl.g(minutesState)
                    val context = overtimeEnabled as Context
                    val onItemAction = saving as Function1<*, *>
                    val onItemChange = overtimeThreshold as Function1<*, *>
                    val numberFormat = repository as NumberFormat
                    val values = settingsEntity as Map<*, *>
                    var listContent = composerImpl.Q()
                    if (inputsChanged || listContent === empty) {
                        // Receives almost every field, including the ones renamed by the second
                        // constructor. Read each argument by what that constructor stored, not by
                        // the field's name.
                        listContent = EditorListContent(overtimeMultiplier, scope, item, key, itemKey, details,
                            context, onItemAction, rateOverride, onItemChange, hostState, customRate,
                            roundingEnabled, roundingInterval, startDayIndex, lunchMinutes, restrictState,
                            numberFormat, requireClockOutNotes, maxDailyHours, values, periodType, anchorDate,
                            minutesState)
                        composerImpl.n0(listContent)
                    }
                    val content = listContent as (Any?) -> Unit
                    composerImpl.q(false)
                    // The list gets the spaced, inset modifier, the 12f arrangement and the cached
                    // content function.
                    n5.m_2.a(listModifier, null, null, arrangement, null, null, false, null, content, composerImpl,
                        24576, 494)
                    composerImpl.q(false)
                }
                return
            }
        }
    }

    /**
     * Builds the variant-1 instance and stores several parameters in fields named for variant-0
     * settings: `context` in `overtimeEnabled`, `onItemChange` in `overtimeThreshold`, `item` in
     * `paidBreaks`, `itemKey` in `kioskEnabled`, `details` in `kioskTimeout` and `onItemAction` in
     * `saving`. It also stores `numberFormat` in `repository` and `values` in `settingsEntity`.
     */
    constructor(
        scope: CoroutineScope,
        context: Context,
        sessionKey: String,
        onItemChange: Function1<*, *>,
        overtimeMultiplier: b0.Y_2<*>,
        item: EditableItem,
        itemKey: String,
        details: ItemDetails,
        onItemAction: Function1<*, *>,
        startDayIndex: b0.Y_2<*>,
        lunchMinutes: b0.Y_2<*>,
        restrictWindow: b0.Y_2<*>,
        numberFormat: NumberFormat,
        values: LinkedHashMap<*, *>,
        windowMinutes: b0.Y_2<*>,
        allowAfterSchedule: b0.Y_2<*>,
        rateOverride: b0.Y_2<*>,
        hostState: s5_2,
        customRate: b0.Y_2<*>,
        roundingEnabled: b0.Y_2<*>,
        roundingInterval: b0.Y_2<*>,
        requireClockOutNotes: b0.Y_2<*>,
        maxDailyHours: b0.Y_2<*>,
        periodType: b0.Y_2<*>,
        anchorDate: b0.Y_2<*>
    ) {
        // Setting 1 sends `invoke` to its `else` branch, whose casts match exactly the values
        // stored below.
        variant = 1
        this.scope = scope
        overtimeEnabled = context
        this.sessionKey = sessionKey
        overtimeThreshold = onItemChange
        this.overtimeMultiplier = overtimeMultiplier
        paidBreaks = item
        kioskEnabled = itemKey
        kioskTimeout = details
        saving = onItemAction
        this.startDayIndex = startDayIndex
        this.lunchMinutes = lunchMinutes
        this.restrictWindow = restrictWindow
        repository = numberFormat
        // Declared as a `LinkedHashMap` here but read back as a plain `Map` in `invoke`.
        settingsEntity = values
        this.windowMinutes = windowMinutes
        this.allowAfterSchedule = allowAfterSchedule
        this.rateOverride = rateOverride
        this.hostState = hostState
        this.customRate = customRate
        this.roundingEnabled = roundingEnabled
        this.roundingInterval = roundingInterval
        this.requireClockOutNotes = requireClockOutNotes
        this.maxDailyHours = maxDailyHours
        this.periodType = periodType
        this.anchorDate = anchorDate
    }
}
