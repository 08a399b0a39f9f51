/*
 * Draws the body of a tour-step card as a Compose column. The column holds a header row with a
 * one-based step counter and optional action icons, an optional title, and the step text with runs
 * between ** markers in SemiBold. Below these sit a footer with a status line and a row of
 * buttons. invoke receives the column scope, the composer and the change bits, and emits layout
 * nodes by hand, so every startReusableNode must meet an endNode and every startReplaceGroup an
 * endReplaceGroup. The constructor flags and the three MutableStates decide which parts appear.
 * Click handlers are remembered lambdas built around progress or those states.
 */
@file:OptIn(InternalComposeApi::class)

package app.callbacks

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.ScrollState
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.material3.Typography
import androidx.compose.material3.Shapes
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import app.navigation.overlay.OverlayRenderer
import androidx.compose.material3.ColorScheme
import Y.*

/** Card content for a tour step: counter with actions, title, step text, status line and navigation buttons. */
class TutorialCard(
    val state: DriveSession,
    val showActions: Boolean,
    val maxWidth: Float,
    val shape: ScrollState,
    val isDone: Boolean,
    val isLastStep: Boolean,
    val progress: EditorState,
    val checkedState: MutableState<Any?>,
    val dismissedState: MutableState<Any?>,
    val visibleState: MutableState<Any?>,
    val showCounter: Boolean,
    val showHelp: Boolean,
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        p1 as ColumnScope
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        val centerVertically = Alignment.CenterVertically
        // Bit 0 clear with bit 4 set in the change mask, together with a composer that allows
        // skipping, means the inputs are unchanged, so the whole body is skipped.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // 16 of padding goes around the whole column through z.e_2.B.
            val padding = 16f
            val modifier = Modifier
            val paddedModifier = z.e_2.B(modifier, padding)
            val step = state
            val stepType = step.state
            val hint = step.title

            // Column holding the whole card
            val columnPolicy = z.v_2.a(Arrangement.Top, Alignment.Start, composer, 0)
            // Every layout node here is emitted in the same order. First the key hash and
            // composition locals are read and the modifier is materialized. Then a reusable node
            // is started, and finally the policy, locals, key hash and modifier are applied
            // through the P0.f_2 setters. The column opened here stays open until the final
            // endNode.
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnModifier = composer.materialize(paddedModifier)
            val constructor = P0.f_2.b
            composer.startReusableNode()
            // inserting is true on first composition, when no node exists yet. Otherwise the
            // existing node is reused.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = P0.f_2.f
            b0.s_2.z(setMeasurePolicy, composer, columnPolicy)
            val setLocals = P0.f_2.e
            b0.s_2.z(setLocals, composer, columnLocals)
            val setKeyHash = P0.f_2.g
            b0.s_2.p(composer, columnKeyHash, setKeyHash)
            val keyHashUpdater = P0.f_2.h
            b0.s_2.v(composer, keyHashUpdater)
            val setModifier = P0.f_2.d
            b0.s_2.z(setModifier, composer, columnModifier)

            // Header row: step counter and optional action icons
            val headerPolicy = z.A0_2.a(Arrangement.Start, centerVertically, composer, 48)
            // The header row node is closed by the endNode after the action icons, before the
            // title.
            val headerKeyHash = composer.compoundKeyHash
            val headerLocals = composer.currentCompositionLocalMap
            val headerModifier = composer.materialize(modifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            b0.s_2.z(setMeasurePolicy, composer, headerPolicy)
            b0.s_2.z(setLocals, composer, headerLocals)
            b0.s_2.p(composer, headerKeyHash, setKeyHash); b0.s_2.v(composer, keyHashUpdater)
            b0.s_2.z(setModifier, composer, headerModifier)
            val progress = this.progress
            // The counter is one-based: index 2 in a five-step tour reads "3 / 5". With no current
            // tour the total falls back to 0, for example "1 / 0".
            val stepNumber = progress.currentIndex() + 1
            val tour = progress.currentTour()
            val stepCount = tour?.steps?.size ?: 0
            val counterText = "$stepNumber / $stepCount"
            val localTypography = Y.N6_2.a
            val counterStyle = (composer.consume(localTypography) as Typography).labelSmall
            val counterColor = (composer.consume(Y.A0_2.a) as ColorScheme).onSurfaceVariant.value.toLong()
            if (!(1.0f > 0.0)) {
                A.a_2.a("invalid weight; must be greater than zero")
            }
            Y.d6_2.b(
                counterText, z.k0_2(1.0f, true), counterColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                counterStyle, composer, 0, 0, 131064,
            )
            // The group is started and ended whether or not showActions is true, keeping the start
            // and end calls balanced.
            composer.startReplaceGroup(-1771708062)
            val empty = Composer.Empty
            val showActions = this.showActions
            val dismissedState = this.dismissedState
            if (showActions) {
                composer.startReplaceGroup(-1771706181)
                val checkedState = this.checkedState
                // The toggle lambda is rebuilt only when checkedState changes or nothing is stored
                // yet (Composer.Empty), so recompositions reuse the same instance.
                val checkedChanged = composer.changed(checkedState)
                var rememberedToggle = composer.rememberedValue()
                if (checkedChanged || rememberedToggle === empty) {
                    rememberedToggle = StateLambda(checkedState, 5)
                    composer.updateRememberedValue(rememberedToggle)
                }
                val toggleChecked = rememberedToggle as () -> Any?
                composer.endReplaceGroup()
                val iconSize = 24f
                // Both action icons are 24 in size, with an 8 spacer between them.
                Y.q4.k(toggleChecked, z.H0_2.n(modifier, iconSize), false, null, null, DividerStyles.Icon, composer, 1572912, 60)
                z.e_2.h(composer, z.H0_2.n(modifier, 8f))
                composer.startReplaceGroup(-1771691067)
                // The dismiss toggle is remembered the same way, keyed on dismissedState, which
                // its icon content also reads.
                val dismissedChanged = composer.changed(dismissedState)
                var rememberedDismiss = composer.rememberedValue()
                if (dismissedChanged || rememberedDismiss === empty) {
                    rememberedDismiss = StateLambda(dismissedState, 6)
                    composer.updateRememberedValue(rememberedDismiss)
                }
                val toggleDismissed = rememberedDismiss as () -> Any?
                composer.endReplaceGroup()
                Y.q4.k(
                    toggleDismissed, z.H0_2.n(modifier, iconSize), false, null, null,
                    j0.i_2.c(-496550145, ToggleIconContent(dismissedState, 0), composer), composer, 1572912, 60,
                )
            }
            composer.endReplaceGroup()
            // Closes the header row. The title and body that follow are children of the column.
            composer.endNode()
            val advance = step.advance
            composer.startReplaceGroup(-248113240)
            // The title is drawn only when it is non-null. The same null check later gives the
            // body 6 of top padding, or 0 without a title.
            if (hint != null) {
                val titleStyle = (composer.consume(localTypography) as Typography).titleMedium
                Y.d6_2.b(
                    hint, null, 0L, 0L, null, FontWeight.SemiBold, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer,
                    1572864, 0, 131006,
                )
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(-248107494)
            // The step text is hidden only when actions are shown and
            // OverlayRenderer.readFlag(dismissedState) reports true. The footer repeats the same
            // test.
            if (!showActions || !OverlayRenderer.readFlag(dismissedState)) {
                // Scrollable box with the step text
                val bodyModifier = t.n_2.q(z.H0_2.h(modifier, 0.0f, maxWidth, 1), shape, true)
                val boxPolicy = z.q_2.d(Alignment.TopStart, false)
                val boxKeyHash = composer.compoundKeyHash
                val boxLocals = composer.currentCompositionLocalMap
                val boxModifier = composer.materialize(bodyModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                b0.s_2.z(setMeasurePolicy, composer, boxPolicy)
                b0.s_2.z(setLocals, composer, boxLocals)
                b0.s_2.p(composer, boxKeyHash, setKeyHash); b0.s_2.v(composer, keyHashUpdater)
                b0.s_2.z(setModifier, composer, boxModifier)
                val text = step.text
                val annotated: AnnotatedString
                // Text without ** skips the builder and becomes a plain AnnotatedString.
                if (text.contains("**")) {
                    // Text between pairs of ** markers is shown bold
                    val builder = a1.d_2()
                    var closing: Int
                    var start = 0
                    while (start < text.length) {
                        val opening = text.indexOf("**", start)
                        val out = builder.e
                        // With no further opening marker, the rest is appended as is and the loop
                        // ends.
                        if (opening < 0) {
                            out.append(text.substring(start))
                            break
                        }
                        val boldStart = opening + 2
                        closing = text.indexOf("**", boldStart)
                        // An opening ** without a closing one is kept literally: "a **b" is shown
                        // as "a **b" with no bold range.
                        if (closing < 0) {
                            out.append(text.substring(start))
                            break
                        }
                        out.append(text.substring(start, opening))
                        val boldStyle = a1.F_2(
                            0L, 0L, FontWeight.SemiBold, null, null, null, null, 0L, null, null, null, 0L, null,
                            null, 65531,
                        )
                        // The range begins at the current output length, which is where the bold
                        // text is about to be appended. It is added to both lists of the builder,
                        // and its index is kept for the call in finally.
                        val range = a1.c_2(boldStyle, out.length, 0, 12)
                        val styles = builder.h_2
                        styles.add(range)
                        builder.i.add(range)
                        val styleIndex = styles.size - 1
                        // builder.c(styleIndex) sits in finally, so it runs even if the append
                        // throws.
                        try {
                            out.append(text.substring(boldStart, closing))
                        } finally {
                            builder.c(styleIndex)
                        }
                        // The markers are dropped. For "Tap **Save** now", opening is 4, "Tap " is
                        // appended, and the range starts at offset 4. Then "Save" is appended,
                        // closing is 10 and start moves to 12, so " now" is appended by the
                        // no-opening branch.
                        start = closing + 2
                    }
                    annotated = builder.d()
                } else {
                    annotated = AnnotatedString(text)
                }
                val bodyStyle = (composer.consume(Y.N6_2.a) as Typography).bodyMedium
                Y.d6_2.c(
                    annotated, z.e_2.F(modifier, 0.0f, if (hint != null) 6f else 0f, 0.0f, 0.0f, 13), 0L, 0L, 0L, 0L,
                    0, false, 0, 0, null, null, bodyStyle, composer, 0,
                )
                composer.endNode()
            }
            composer.endReplaceGroup()
            val visibleState = this.visibleState
            val visible = OverlayRenderer.readBoolean(visibleState)
            val isDone = this.isDone
            val isLastStep = this.isLastStep
            var status: String?
            if (!visible) {
                status = "Filling this in for you\u2026"
            } else if (isDone) {
                status = "Looks like you've done that."
            } else if (showActions && advance is AdvanceManual) {
                status = "Have a look around."
            } else if (stepType == StepType.Do) {
                status = "Go ahead, your turn."
            } else if (advance !is AdvanceManual) {
                status = null
            } else if (isLastStep) {
                status = "Tap to finish"
            } else {
                status = "Tap anywhere to continue"
            }

            // Footer row: status line and buttons
            val footerModifier = z.e_2.F(z.H0_2.d(modifier, 1.0f), 0.0f, 10f, 0.0f, 0.0f, 13)
            val footerPolicy = z.A0_2.a(Arrangement.SpaceBetween, centerVertically, composer, 54)
            // visibleState is read through OverlayRenderer.readBoolean above and through a direct
            // Boolean cast of State.value below, so it must always hold a Boolean.
            val visibility: State<Any?> = visibleState
            val footerKeyHash = composer.compoundKeyHash
            val footerLocals = composer.currentCompositionLocalMap
            val footerMaterialized = composer.materialize(footerModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            b0.s_2.z(setMeasurePolicy, composer, footerPolicy)
            b0.s_2.z(setLocals, composer, footerLocals)
            b0.s_2.p(composer, footerKeyHash, setKeyHash)
            b0.s_2.v(composer, keyHashUpdater)
            b0.s_2.z(setModifier, composer, footerMaterialized)
            val doType = StepType.Do
            // A Do step that is visible, not done and whose text is not hidden gets its status in
            // a container with the primary and onPrimary colours and the small shape. Here status
            // is always "Have a look around." or "Go ahead, your turn." from the chain above.
            if (stepType == doType && visibility.value as Boolean && !isDone &&
                (!showActions || !OverlayRenderer.readFlag(dismissedState))
            ) {
                composer.startReplaceGroup(915685742)
                val localColors = Y.A0_2.a
                val containerColor = (composer.consume(localColors) as ColorScheme).primary.value.toLong()
                val contentColor = (composer.consume(localColors) as ColorScheme).onPrimary.value.toLong()
                val statusShape = (composer.consume(Y.N4_2.a) as Shapes).small
                if (!(1.0f > 0.0)) {
                    A.a_2.a("invalid weight; must be greater than zero")
                }
                Y.F5_2.a(
                    z.k0_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, false), statusShape, containerColor,
                    contentColor, 0.0f, 0.0f, null, j0.i_2.c(-115810526, StatusLabelContent(status, 0), composer),
                    composer, 12582912, 112,
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(916430393)
                // The plain status is blanked when the text is hidden by the dismissed flag, or
                // when the chain produced null, so the text call never receives null.
                if (showActions && OverlayRenderer.readFlag(dismissedState) || status == null) {
                    status = ""
                }
                val statusStyle = (composer.consume(Y.N6_2.a) as Typography).labelSmall
                val statusColor = (composer.consume(Y.A0_2.a) as ColorScheme).onSurfaceVariant.value.toLong()
                val weight = 1.0f
                if (!(1.0f > 0.0)) {
                    A.a_2.a("invalid weight; must be greater than zero")
                }
                Y.d6_2.b(
                    status, z.k0_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, false), statusColor, 0L,
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, statusStyle, composer, 0, 0, 131064,
                )
                composer.endReplaceGroup()
            }

            // Button row
            val buttonsPolicy = z.A0_2.a(Arrangement.Start, centerVertically, composer, 48)
            val buttonsKeyHash = composer.compoundKeyHash
            val buttonsLocals = composer.currentCompositionLocalMap
            val buttonsModifier = composer.materialize(modifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            b0.s_2.z(setMeasurePolicy, composer, buttonsPolicy)
            b0.s_2.z(setLocals, composer, buttonsLocals)
            b0.s_2.p(composer, buttonsKeyHash, setKeyHash); b0.s_2.v(composer, keyHashUpdater)
            b0.s_2.z(setModifier, composer, buttonsModifier)
            composer.startReplaceGroup(-352069340)
            if (showActions) {
                composer.startReplaceGroup(-352067369)
                // changedInstance compares progress by identity, so a new EditorState rebuilds the
                // handler. Each button gives EditorStateLambda a different kind number.
                val progressChanged = composer.changedInstance(progress)
                var remembered = composer.rememberedValue()
                if (progressChanged || remembered === empty) {
                    remembered = EditorStateLambda(progress, 2)
                    composer.updateRememberedValue(remembered)
                }
                val onClick = remembered as () -> Any?
                composer.endReplaceGroup()
                // The text button labelled with DividerStyles.ActionLabel appears only alongside
                // the action icons.
                Y.q4.v(onClick, null, false, null, null, null, DividerStyles.ActionLabel, composer, 805306368, 510)
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(-352042334)
            if (this.showCounter) {
                composer.startReplaceGroup(-352041466)
                // Previous is offered only after the first step, when the index is above 0, and
                // only when showCounter is set.
                if (progress.currentIndex() > 0) {
                    composer.startReplaceGroup(-352038089)
                    val progressChanged = composer.changedInstance(progress)
                    var remembered = composer.rememberedValue()
                    if (progressChanged || remembered === empty) {
                        remembered = EditorStateLambda(progress, 3)
                        composer.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as () -> Any?
                    composer.endReplaceGroup()
                    Y.q4.k(onClick, z.H0_2.n(modifier, 32f), false, null, null, DividerStyles.PreviousIcon, composer, 1572912, 60)
                }
                composer.endReplaceGroup()
                // The next button also needs showCounter, manual advance and a visible overlay.
                // Its icon content receives isLastStep.
                if (advance is AdvanceManual && visibility.value as Boolean) {
                    composer.startReplaceGroup(-352019110)
                    val progressChanged = composer.changedInstance(progress)
                    var remembered = composer.rememberedValue()
                    if (progressChanged || remembered === empty) {
                        remembered = EditorStateLambda(progress, 4)
                        composer.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as () -> Any?
                    composer.endReplaceGroup()
                    Y.q4.k(
                        onClick, z.H0_2.n(modifier, 32f), false, null, null,
                        j0.i_2.c(-1117772366, StepIconContent(isLastStep, 0), composer), composer, 1572912, 60,
                    )
                }
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(-351996916)
            // Do steps get an extra text button, independent of showCounter.
            if (stepType == doType) {
                composer.startReplaceGroup(-351994790)
                val progressChanged = composer.changedInstance(progress)
                var remembered = composer.rememberedValue()
                if (progressChanged || remembered === empty) {
                    remembered = EditorStateLambda(progress, 5)
                    composer.updateRememberedValue(remembered)
                }
                val onClick = remembered as () -> Any?
                composer.endReplaceGroup()
                Y.q4.v(onClick, null, false, null, null, null, DividerStyles.DoLabel, composer, 805306368, 510)
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(-351991612)
            // The help button's label content also receives isLastStep, so its text can differ on
            // the last step.
            if (showHelp) {
                composer.startReplaceGroup(-351989638)
                val progressChanged = composer.changedInstance(progress)
                var remembered = composer.rememberedValue()
                if (progressChanged || remembered === empty) {
                    remembered = EditorStateLambda(progress, 6)
                    composer.updateRememberedValue(remembered)
                }
                val onClick = remembered as () -> Any?
                composer.endReplaceGroup()
                Y.q4.b(
                    onClick, null, false, null, null, null, null, null,
                    j0.i_2.c(-83861264, StepLabelContent(isLastStep, 0), composer), composer, 805306368, 510,
                )
            }
            composer.endReplaceGroup()
            composer.endNode()
            composer.endNode()
            composer.endNode()
        }
        // Unit is returned on both the skipped and the drawn path.
        return Unit
    }
}
