/*
 * Renders one of four small composables from a single payload object and a boolean flag, chosen by
 * kind. invoke casts payload to VersionInfo, SbFeedbackMessageRow, DragController or
 * CrewMemberEntity by kind. It then emits a text line, a padded column of two texts, or a list of
 * job items. Kind 2 is the section content that CrewListContent builds for its trailing circle
 * section.
 */
package app.actions2;

import app.ui3.AppText;
import app.ui3.AppTypography;
import app.ui3.DragController;
import app.ui3.JobScaffold;
import app.ui3.LocalAppColors;

import app.util.BuilderAndHashUtils;

import com.ellevel.app.data.update.VersionInfo;
import com.example.ellevel.data.feedback.SbFeedbackMessageRow;

import functions.Function2;
import functions.ValueCallback;

import lazylist.ItemLambda;

import ui.Alignments;
import ui.Modifier;
import ui.ModifierCompanion;
import ui.ModifierFactory;

import node.ComposeNodeSetters;
import node.NodeConstructor;

import room.schedule.CrewMemberEntity;

import semantics.JobScaffoldState;

import state.Composer;
import state.ComposerImpl;
import state.CompositionLocalMap;
import state.StateFactory;

import units.Unit;

import layout.Arrangement;
import layout.ColumnLayout2;
import layout.MeasurePolicy2;
import layout.PaddingModifiers;

public final class MessageRowContent implements Function2 {
    /**
     * Its runtime type must match kind: VersionInfo for 0, SbFeedbackMessageRow for 1,
     * DragController for 2 and CrewMemberEntity for any other value.
     */
    public final Object payload;
    /**
     * Picks the important-update wording in kind 0, Developer rather than You in kind 1, the
     * showing flag for items in kind 2 and the (You) suffix otherwise.
     */
    public final boolean isSelf;
    // selects which composable body this instance renders
    public final int kind;

    public MessageRowContent(Object obj, boolean flag, int kind) {
        this.kind = kind;
        this.payload = obj;
        this.isSelf = flag;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        int i = this.kind;
        Object payload = this.payload;
        switch (i) {
            case 0:
                Composer composer = (Composer) composerObject;
                int intValue = ((Number) changed).intValue();
                VersionInfo versionInfo = (VersionInfo) payload;
                boolean important = this.isSelf;
                // nothing changed and the composer allows skipping
                if ((intValue & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // The flag only changes the prefix; both texts place the latest version name right
                // after "(v" and close with ")".
                AppText.Text(important ? BuilderAndHashUtils.concatThreeStrings("Important Update Available (v", versionInfo.getLatestVersionName(), ")") : BuilderAndHashUtils.concatThreeStrings("Update Available (v", versionInfo.getLatestVersionName(), ")"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                Unit unit = Unit.INSTANCE;
                return unit;
            case 1:
                Composer composer2 = (Composer) composerObject;
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                Modifier padding = PaddingModifiers.padding(ModifierCompanion.INSTANCE, 10);
                boolean fromDeveloper = this.isSelf;
                SbFeedbackMessageRow sbFeedbackMessageRow = (SbFeedbackMessageRow) payload;
                // The column measure policy is built first because it becomes a property of the
                // node emitted below.
                MeasurePolicy2 column = ColumnLayout2.Column(Arrangement.Top, Alignments.Start, composer2, 0);
                ComposerImpl composerImpl3 = (ComposerImpl) composer2;
                // The key hash and the current locals are read before the node starts, then
                // written into it so the node carries them.
                int keyHash = Long.hashCode(composerImpl3.T);
                CompositionLocalMap currentCompositionLocalMap = composerImpl3.getCurrentCompositionLocalMap();
                Modifier materialize = ModifierFactory.materialize(composer2, padding);
                NodeConstructor constructor = ComposeNodeSetters.Constructor;
                // emits the column node, creating it on first composition
                composerImpl3.startReusableNode();
                // While inserting, a new node is built from the constructor; on recomposition the
                // existing node is reused and only its properties are set again.
                if (composerImpl3.inserting) {
                    composerImpl3.createNode(constructor);
                } else {
                    composerImpl3.useNode();
                }
                // Properties are set in this order, measure policy, locals, key hash, init, then
                // modifier, before any child is emitted.
                StateFactory.setNodeProperty(ComposeNodeSetters.SetMeasurePolicy, composer2, column);
                StateFactory.setNodeProperty(ComposeNodeSetters.SetResolvedCompositionLocals, composer2, currentCompositionLocalMap);
                StateFactory.setNodeHash(composer2, keyHash, ComposeNodeSetters.SetCompositeKeyHash);
                StateFactory.applyToNode(composer2, ComposeNodeSetters.NodeInit);
                StateFactory.setNodeProperty(ComposeNodeSetters.SetModifier, composer2, materialize);
                // The sender line uses the label style and the message uses the body style, both
                // read from the same local typography.
                AppText.Text(fromDeveloper ? "Developer" : "You", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, ((AppTypography) composerImpl3.consume(LocalAppColors.JobUiStateKey)).label, composer2, 0, 0, 131070);
                AppText.Text(sbFeedbackMessageRow.body, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, ((AppTypography) composerImpl3.consume(LocalAppColors.JobUiStateKey)).body, composer2, 0, 0, 131070);
                // end(true) closes the node group opened by startReusableNode, so the two texts
                // become the column's children.
                composerImpl3.end(true);
                Unit unit2 = Unit.INSTANCE;
                return unit2;
            case 2:
                Composer composer3 = (Composer) composerObject;
                int intValue2 = ((Number) changed).intValue();
                DragController dragController = (DragController) payload;
                boolean showing = this.isSelf;
                ComposerImpl composerImpl4 = (ComposerImpl) composer3;
                if (composerImpl4.T(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // Reads items from the static JobScaffold.boxScope rather than a passed scope,
                    // and uses sizes without the wrap at 12 that CrewListContent kind 1 applies.
                    int count = JobScaffold.boxScope.count;
                    for (int index = 0; index < count; index++) {
                        int sizeAt = JobScaffold.boxScope.sizeAt(index);
                        boolean changedIndex = composerImpl4.changed(index);
                        Object rememberedValue = composerImpl4.rememberedValue();
                        // A new ItemLambda is remembered only when the index changed or the slot
                        // is empty, the same rule as CrewListContent but with 3 as its second
                        // argument.
                        if (changedIndex || rememberedValue == Composer.Companion.Empty) {
                            rememberedValue = new ItemLambda(index, 3);
                            composerImpl4.updateRememberedValue(rememberedValue);
                        }
                        JobScaffold.JobItem(JobScaffoldState.withOnClick(ModifierCompanion.INSTANCE, false, (ValueCallback) rememberedValue), dragController, sizeAt, showing, composer3, 0);
                    }
                } else {
                    composerImpl4.skipToGroupEnd();
                }
                Unit unit3 = Unit.INSTANCE;
                return unit3;
            default:
                Composer composer4 = (Composer) composerObject;
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl composerImpl5 = (ComposerImpl) composer4;
                    if (composerImpl5.getSkipping()) {
                        composerImpl5.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                CrewMemberEntity crewMemberEntity = (CrewMemberEntity) payload;
                boolean self = this.isSelf;
                // Builds the role, then " (You)" when flagged, then " · " and the title when one
                // exists. For role Lead, flag true and title Site A, the text is Lead (You) · Site
                // A; with no title and flag false it is just Lead.
                StringBuilder sb = new StringBuilder();
                sb.append(crewMemberEntity.getRole());
                if (self) {
                    sb.append(" (You)");
                }
                if (crewMemberEntity.getDisplayTitle() != null) {
                    sb.append(" · " + crewMemberEntity.getDisplayTitle());
                }
                AppText.Text(sb.toString(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer4, 0, 0, 262142);
                Unit unit4 = Unit.INSTANCE;
                return unit4;
        }
    }

    /**
     * Sets the same fields as the other constructor with the first two arguments swapped, so
     * callers may pass either order.
     */
    public MessageRowContent(boolean flag, Object obj, int kind) {
        this.kind = kind;
        this.isSelf = flag;
        this.payload = obj;
    }
}
