/*
 * Renders one of three crew-screen composable bodies, picked by kind, and the constructor overload
 * used decides kind. Two actions and a flag give kind 0, a box scope, drag controller and flag
 * give kind 1, and a flag, crew member and selection state give kind 2. invoke takes the composer
 * and the changed flags, casts left and right back to the types that overload stored, and emits
 * the matching UI. Kind 0 shows one text button. Kind 1 lists job items and may add a section
 * rendered by MessageRowContent kind 2. Kind 2 shows a crew member row whose click action is
 * remembered across recompositions.
 */
package app.actions2;

import app.persistent.ComposableLambdaFactory;

import app.timeclock.ui.CrewSelectionAction;

import app.ui3.AvatarShape;
import app.ui3.CrewMemberRow;
import app.ui3.DragController;
import app.ui3.JobScaffold;
import app.ui3.MaterialComponents;

import spacing.JobSpacing;

import functions.Function0;
import functions.Function2;
import functions.ValueCallback;

import align.AlignmentCompanion;

import graphics.ColorDefaults;

import lazylist.ItemLambda;

import coordinates.CoordinateMapper;

import collection.JobBoxScope;

import ui.Modifier;
import ui.ModifierCompanion;

import room.schedule.CrewMemberEntity;

import state.Composer;
import state.ComposerImpl;
import state.MutableState;

import foundation.BoxMeasureHelper;

import units.Unit;

import semantics.JobScaffoldState;

import layout.SizeModifiers;

public final class CrewListContent implements Function2 {
    // selects which composable body this instance renders
    public final int kind;
    /**
     * Stores a Function0, JobBoxScope or CrewMemberEntity depending on kind; invoke casts it
     * without a check, and right is cast the same way, so both must match the overload that set
     * kind.
     */
    public final Object left;
    public final Object right;
    public final boolean showing;

    /**
     * Kind 0 constructor: the boolean comes last here but first in the kind 2 overload.
     */
    public CrewListContent(Function0 action, Function0 fallback, boolean showing) {
        this.kind = 0;
        this.left = action;
        this.showing = showing;
        this.right = fallback;
    }

    public CrewListContent(boolean showing, CrewMemberEntity crewMemberEntity, MutableState mutableState) {
        this.kind = 2;
        this.showing = showing;
        this.left = crewMemberEntity;
        this.right = mutableState;
    }

    public CrewListContent(JobBoxScope jobBoxScope, DragController dragController, boolean showing) {
        this.kind = 1;
        this.left = jobBoxScope;
        this.right = dragController;
        this.showing = showing;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        int i = this.kind;
        Object rightValue = this.right;
        Object leftValue = this.left;
        switch (i) {
            case 0:
                Composer composer = (Composer) composerObject;
                // nothing changed and the composer allows skipping
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                boolean showing = this.showing;
                // A null action or a true flag shows fallback with tertiary content; only a
                // non-null action with the flag false shows the action with secondary content.
                // Each branch sits in its own keyed group so the composer can tell which button
                // was emitted last time.
                if (((Function0) leftValue) == null || showing) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer;
                    composerImpl2.startReplaceGroup(-1301590352);
                    MaterialComponents.JobTextButton((Function0) rightValue, null, false, null, null, null, DelayStep.tertiaryContent, composer, 805306368, 510);
                    composerImpl2.end(false);
                } else {
                    ComposerImpl composerImpl3 = (ComposerImpl) composer;
                    composerImpl3.startReplaceGroup(-1301724923);
                    MaterialComponents.JobTextButton((Function0) leftValue, null, false, null, null, null, DelayStep.secondaryContent, composer, 805306368, 510);
                    composerImpl3.end(false);
                }
                Unit unit = Unit.INSTANCE;
                return unit;
            case 1:
                Composer composer2 = (Composer) composerObject;
                int intValue = ((Number) changed).intValue();
                DragController dragController = (DragController) rightValue;
                boolean showing2 = this.showing;
                ComposerImpl composerImpl4 = (ComposerImpl) composer2;
                // A false result from this check on the changed flags skips the whole body through
                // skipToGroupEnd below.
                if (composerImpl4.T(intValue & 1, (intValue & 3) != 2)) {
                    composerImpl4.startReplaceGroup(1866272144);
                    JobBoxScope jobBoxScope = (JobBoxScope) leftValue;
                    int count = jobBoxScope.count;
                    int index = 0;
                    ModifierCompanion modifierCompanion;
                    while (true) {
                        // Assigned before the bounds test so it is set even when count is 0,
                        // because the section after the loop reads it.
                        modifierCompanion = ModifierCompanion.INSTANCE;
                        if (index >= count) {
                            break;
                        }
                        // values wrap at 12 unless the mode is 1 or the state is disabled
                        int sizeAt = (dragController.dragState.isEnabled() && dragController.dragState.getMode() != 1) ? jobBoxScope.sizeAt(index) % 12 : jobBoxScope.sizeAt(index);
                        // With drag enabled in mode 0, a size of 14 becomes 2 and 12 becomes 0;
                        // otherwise 14 stays 14. A new ItemLambda click callback is built only
                        // when this index differs from the stored one or the slot is still empty.
                        boolean changedIndex = composerImpl4.changed(index);
                        Object rememberedValue = composerImpl4.rememberedValue();
                        if (changedIndex || rememberedValue == Composer.Companion.Empty) {
                            rememberedValue = new ItemLambda(index, 2);
                            composerImpl4.updateRememberedValue(rememberedValue);
                        }
                        JobScaffold.JobItem(JobScaffoldState.withOnClick(modifierCompanion, false, (ValueCallback) rememberedValue), dragController, sizeAt, showing2, composer2, 0);
                        index++;
                    }
                    composerImpl4.end(false);
                    // The trailing section needs drag enabled and mode 0; otherwise an empty group
                    // with its own key keeps the two outcomes apart for the composer.
                    if (dragController.dragState.getMode() != 0 || !dragController.dragState.isEnabled()) {
                        composerImpl4.startReplaceGroup(2021505641);
                        composerImpl4.end(false);
                    } else {
                        composerImpl4.startReplaceGroup(2020585964);
                        // Clips to the inner circle shape and applies the standard size before
                        // handing the modifier to the measure helper with default colors and
                        // alignment.
                        Modifier sectionModifier = BoxMeasureHelper.measure(SizeModifiers.sized(CoordinateMapper.clip(modifierCompanion, AvatarShape.InnerCircle), JobSpacing.standard), ColorDefaults.DefaultColors, AlignmentCompanion.INSTANCE);
                        // The section content is MessageRowContent kind 2, sharing this drag
                        // controller and flag.
                        JobScaffold.JobSection(sectionModifier, JobScaffold.sectionDefaults, ComposableLambdaFactory.composableLambda(-1385767514, new MessageRowContent(dragController, showing2, 2), composer2), composer2, 432);
                        composerImpl4.end(false);
                    }
                } else {
                    composerImpl4.skipToGroupEnd();
                }
                Unit unit2 = Unit.INSTANCE;
                return unit2;
            default:
                Composer composer3 = (Composer) composerObject;
                int intValue2 = ((Number) changed).intValue();
                CrewMemberEntity crewMemberEntity = (CrewMemberEntity) leftValue;
                if ((intValue2 & 3) == 2) {
                    ComposerImpl composerImpl5 = (ComposerImpl) composer3;
                    if (composerImpl5.getSkipping()) {
                        composerImpl5.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                boolean showing3 = this.showing;
                ComposerImpl composerImpl6 = (ComposerImpl) composer3;
                composerImpl6.startReplaceGroup(-1311148372);
                boolean changedInstance2 = composerImpl6.changedInstance(crewMemberEntity);
                Object selection = this.right;
                Object rememberedValue2 = composerImpl6.rememberedValue();
                // Only a different entity instance or an empty slot builds a new
                // CrewSelectionAction; a new selection state with the same entity keeps the
                // remembered one.
                if (changedInstance2 || rememberedValue2 == Composer.Companion.Empty) {
                    rememberedValue2 = new CrewSelectionAction(crewMemberEntity, (MutableState) selection, 2);
                    composerImpl6.updateRememberedValue(rememberedValue2);
                }
                composerImpl6.end(false);
                CrewMemberRow.show(showing3, (Function0) rememberedValue2, null, false, null, composer3, 0);
                Unit unit3 = Unit.INSTANCE;
                return unit3;
        }
    }
}
