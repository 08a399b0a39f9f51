// ScreenContentLambda's cases other than 8 and 18 (the install-permission dialog's "Not now" and the
// assignment type dialog's "Cancel", kept in ScreenContentLambda.java), with the file's imports,
// moved out of ScreenContentLambda.java as they stood.
package app.navigation;

import app.actions.StoreListLambdas;
import app.actions2.UpdateSettingItems;
import app.approval.ButtonContent;
import app.approval.EmailLambdas;
import app.approval.PaymentLambdas;
import app.auth2.OfflineDataLambdas;
import app.backup2.SettingKeys;
import app.backup2.SettingKeys2;
import app.crew.NameToggles;
import app.cutlist.ui.CutListDialogLambdas;
import app.cutlist.ui.CutListLambdaRegistry;
import app.kiosk.analytics.MenuEntries;
import app.materials.ui.ScanReviewItems;
import app.materials.ui.ScanSyncItems;
import app.persistent.ComposableLambdaFactory;
import app.timeclock.ui.TimeClockKeys;
import app.timeclock.ui.TimeClockKeys2;
import app.ui.ComposableLambdaSetTwo;
import app.ui.theme.ComposableLambdas;
import app.ui3.ActionIconButton;
import app.ui3.AppColors;
import app.ui3.AppIcon;
import app.ui3.AppSheet;
import app.ui3.AppText;
import app.ui3.AppTypography;
import app.ui3.LocalAppColors;
import app.ui3.LocalAppTypography;
import app.ui3.MaterialComponents;
import app.ui4.JobSurfaceBrush;
import checks.Preconditions;
import functions.Function0;
import functions.Function2;
import layout.Arrangement;
import layout.MeasurePolicy;
import layout.PaddingModifiers;
import layout.RowLayout;
import layout.SizeModifiers;
import layout.WeightModifier;
import node.ComposeNodeSetters;
import node.NodeConstructor;
import state.Composer;
import state.ComposerEmpty;
import state.ComposerImpl;
import state.CompositionLocalMap;
import state.StateFactory;
import text.TextStyle;
import ui.Alignment;
import ui.Modifier;
import ui.ModifierCompanion;
import ui.ModifierFactory;
import units.Unit;

/**
 * Composable bodies for buttons and rows, selected by {@code getId}.
 */
public final class ScreenContentLambda implements Function2 {
    /**
     * Picks the branch that invoke runs. It is set once in the constructor, so an instance draws
     * the same content every time it is composed.
     */
    public final int getId;
    /**
     * Click handler passed to the button that the chosen branch draws. Case 14 wraps it in a
     * remembered object before use. Case 17 does not call it and instead passes it to a nested
     * instance with id 16.
     */
    public final Function0 action;

    /**
     * Stores both arguments as given, with no checks. An id that has no case label is not rejected
     * here; it reaches the default branch when invoked.
     */
    public ScreenContentLambda(int getId, Function0 action) {
        this.getId = getId;
        this.action = action;
    }

    /**
     * The composer calls this with itself and its changed flags. changedFlags must be a Number and
     * composerObject a Composer, or the casts throw ClassCastException. Every branch returns
     * Unit.INSTANCE, whether it composed or skipped.
     */
    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        // Each case label draws one fixed piece of UI. Ids with no label here, such as 22 or -1,
        // fall through to default.
        switch (this.getId) {
            case 0:
                {
                    Composer composer = (Composer) composerObject;
                    ComposerImpl composerImpl;
                    // Skip test shared by all branches. Only the low two bits of the flags count,
                    // and the body is skipped only when they equal 2 and the composer also reports
                    // skipping. For example, 2 or 6 gives 2, which can skip; 0 or 1 never skips. A
                    // skip jumps to the end of the group and keeps the earlier output.
                    if ((((Number) changedFlags).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        // The row's modifier adds 16 units of padding on the left and right and 10
                        // on the top and bottom.
                        Modifier paddingHV = PaddingModifiers.paddingHV(ModifierCompanion.Companion, 16, 10);
                        // The row places its children from the start edge and centres them
                        // vertically. The policy is built before the node starts because it is
                        // written into the node at 182.
                        MeasurePolicy rowMeasurePolicy = RowLayout.rowMeasurePolicy(Arrangement.start, Alignment.centerVertically, composer, 48);
                        ComposerImpl nodeComposer = (ComposerImpl) composer;
                        // Folds the composer's long key hash into an int with Long.hashCode, which
                        // XORs the value's upper and lower 32 bits. The result is written to the
                        // node at 184.
                        int compositeKeyHash = Long.hashCode(nodeComposer.compositeKeyHashCode);
                        CompositionLocalMap currentCompositionLocalMap = nodeComposer.currentCompositionLocalMap();
                        // Resolves the padding modifier against this composer so it can be
                        // attached to the row node at 186.
                        Modifier materialize = ModifierFactory.materialize(composer, paddingHV);
                        NodeConstructor constructor = ComposeNodeSetters.Constructor;
                        // Opens the row's node. Every child composed before end(true) at 199
                        // becomes a child of this row.
                        nodeComposer.startReusableNode();
                        // inserting is true when this position has no node yet, for example on
                        // first composition, so a new node is built from the constructor.
                        // Otherwise the existing node is reused and only updated.
                        if (nodeComposer.inserting) {
                            nodeComposer.createNode(constructor);
                        } else {
                            nodeComposer.useNode();
                        }
                        // These setters write into the node just created or reused, so they must
                        // run after createNode/useNode. Moving them earlier would write to the
                        // wrong node.
                        StateFactory.set(ComposeNodeSetters.SetMeasurePolicy, composer, rowMeasurePolicy);
                        StateFactory.set(ComposeNodeSetters.SetCompositionLocalMap, composer, currentCompositionLocalMap);
                        StateFactory.setInt(composer, compositeKeyHash, ComposeNodeSetters.SetCompositeKeyHash);
                        // Registers the node's updater between the key hash and the modifier. The
                        // order of these five writes is fixed here and keeps each slot aligned
                        // across recompositions.
                        StateFactory.setUpdate(composer, ComposeNodeSetters.SetUpdater);
                        StateFactory.set(ComposeNodeSetters.SetModifier, composer, materialize);
                        // Leading icon drawn from JobSurfaceBrush, tinted with the theme's content
                        // colour read from LocalAppColors.
                        AppIcon.AppIcon(JobSurfaceBrush.brush(), null, null, ((AppColors) nodeComposer.consume(LocalAppColors.current)).content, composer, 48, 4);
                        // Fixed 12-unit gap between the icon and the message text.
                        PaddingModifiers.Spacer(composer, SizeModifiers.width(ModifierCompanion.Companion, 12));
                        // Text style and colour are read from the composition locals on each
                        // composition, so a theme change updates the banner.
                        TextStyle bodyStyle = ((AppTypography) nodeComposer.consume(LocalAppTypography.current)).body;
                        long content = ((AppColors) nodeComposer.consume(LocalAppColors.current)).content;
                        float f = 1.0f;
                        // f is always 1.0, so this throw never runs here. The check rejects any
                        // weight of zero or below, and also NaN, because NaN > 0 is false.
                        if (!(f > 0.0d)) {
                            Preconditions.throwIllegalArgumentException("invalid weight; must be greater than zero");
                        }
                        // The message is the only weighted child in the row. It gets weight 1.0
                        // with fill set to true, and the row's theme colour and body style.
                        AppText.AppText("Session expired — your changes aren't syncing. Tap to sign in again.",
                                new WeightModifier(f, true), content, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                bodyStyle, composer, 6, 0, 131064);
                        // Trailing button at the end of the row. It runs this.action and shows
                        // CardContent.buttonContent.
                        MaterialComponents.Button(this.action, null, false, null, null, null, CardContent.buttonContent, composer, 805306368, 510);
                        // Closes the node opened at 176. Without this call the row's node and its
                        // children would not be closed.
                        nodeComposer.end(true);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) composerObject;
                    ComposerImpl composerImpl;
                    if ((((Number) changedFlags).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        // Icon button instead of a text button. It calls the same action, and
                        // StoreListLambdas.iconContent supplies the icon.
                        ActionIconButton.ActionIconButton(this.action, null, null, 0L, 0L, null, StoreListLambdas.iconContent, composer, 12582912, 126);
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) composerObject;
                    ComposerImpl composerImpl;
                    if ((((Number) changedFlags).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        // Plain button whose inner content is ComposableLambdas.previewSurface.
                        // Clicking it runs this.action directly.
                        MaterialComponents.Button(this.action, null, false, null, null, null, ComposableLambdas.previewSurface, composer, 805306368, 510);
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Composer composer = (Composer) composerObject;
                    ComposerImpl composerImpl;
                    if ((((Number) changedFlags).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        // Same button shape as case 2. Only the inner content differs:
                        // ComposableLambdaSetTwo.buttonContent.
                        MaterialComponents.Button(this.action, null, false, null, null, null, ComposableLambdaSetTwo.buttonContent, composer, 805306368, 510);
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    Composer composer = (Composer) composerObject;
                    ComposerImpl composerImpl;
                    if ((((Number) changedFlags).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        // Button with TimeClockKeys.buttonContent as its inner content, running
                        // this.action.
                        MaterialComponents.Button(this.action, null, false, null, null, null, TimeClockKeys.buttonContent, composer, 805306368, 510);
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    Composer composer = (Composer) composerObject;
                    ComposerImpl composerImpl;
                    if ((((Number) changedFlags).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        // Cases 5, 6 and 7 differ only in which TimeClockKeys2 content they show:
                        // primary, secondary or tertiary. Each instance still carries its own
                        // action.
                        MaterialComponents.Button(this.action, null, false, null, null, null, TimeClockKeys2.primaryButtonContent, composer, 805306368, 510);
                    }
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    Composer composer = (Composer) composerObject;
                    ComposerImpl composerImpl;
                    if ((((Number) changedFlags).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        // Secondary variant of the TimeClockKeys2 buttons, with the same call
                        // shape as case 5.
                        MaterialComponents.Button(this.action, null, false, null, null, null, TimeClockKeys2.secondaryButtonContent, composer, 805306368, 510);
                    }
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    Composer composer = (Composer) composerObject;
                    ComposerImpl composerImpl;
                    if ((((Number) changedFlags).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        // Tertiary variant of the TimeClockKeys2 buttons, with the same call shape
                        // as case 5.
                        MaterialComponents.Button(this.action, null, false, null, null, null, TimeClockKeys2.tertiaryButtonContent, composer, 805306368, 510);
                    }
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    Composer composer = (Composer) composerObject;
                    ComposerImpl composerImpl;
                    if ((((Number) changedFlags).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        // Button with OfflineDataLambdas.buttonContent as its inner content,
                        // running this.action.
                        MaterialComponents.Button(this.action, null, false, null, null, null, OfflineDataLambdas.buttonContent, composer, 805306368, 510);
                    }
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    Composer composer = (Composer) composerObject;
                    ComposerImpl composerImpl;
                    if ((((Number) changedFlags).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        // Button with CutListLambdaRegistry.buttonContent as its inner content.
                        MaterialComponents.Button(this.action, null, false, null, null, null, CutListLambdaRegistry.buttonContent, composer, 805306368, 510);
                    }
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    Composer composer = (Composer) composerObject;
                    ComposerImpl composerImpl;
                    if ((((Number) changedFlags).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        // Cases 11 and 12 draw the primary and secondary CutListDialogLambdas
                        // contents, each with the action of its own instance.
                        MaterialComponents.Button(this.action, null, false, null, null, null, CutListDialogLambdas.primaryButtonContent, composer, 805306368, 510);
                    }
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    Composer composer = (Composer) composerObject;
                    ComposerImpl composerImpl;
                    if ((((Number) changedFlags).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        // Secondary CutListDialogLambdas button, with the same call shape as case
                        // 11.
                        MaterialComponents.Button(this.action, null, false, null, null, null, CutListDialogLambdas.secondaryButtonContent, composer, 805306368, 510);
                    }
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    Composer composer = (Composer) composerObject;
                    ComposerImpl composerImpl;
                    if ((((Number) changedFlags).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        // Button with NameToggles.buttonContent as its inner content, running
                        // this.action.
                        MaterialComponents.Button(this.action, null, false, null, null, null, NameToggles.buttonContent, composer, 805306368, 510);
                    }
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    Composer composer = (Composer) composerObject;
                    ComposerImpl composerImpl;
                    if ((((Number) changedFlags).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        ComposerImpl groupComposer = (ComposerImpl) composer;
                        // The restart group wraps only the remembered click handler. It is closed
                        // with endRestartGroup() before the button is composed outside it.
                        groupComposer.startRestartGroup(1031212231);
                        Function0 onClick = this.action;
                        // True when the action differs from the one stored at this position on the
                        // last composition. A new ScreenContentLambda with a new action triggers a
                        // fresh wrapper.
                        boolean changed = groupComposer.changed(onClick);
                        // Reads the slot stored at this position. ComposerEmpty.INSTANCE means
                        // nothing has been stored there yet.
                        Object nextSlot = groupComposer.nextSlot();
                        // Remembers the click wrapper until the action changes
                        if (changed || nextSlot == ComposerEmpty.INSTANCE) {
                            // Wrapper built with id 26 around the current action. It is stored
                            // with updateRememberedValue so later compositions reuse the same
                            // object while the action stays the same.
                            nextSlot = new ItemCardComponents(26, onClick);
                            groupComposer.updateRememberedValue(nextSlot);
                        }
                        // The remembered value, whether newly built or reused, is used as the
                        // click handler. The cast requires the stored slot to be a Function0.
                        Function0 rememberedClick = (Function0) nextSlot;
                        groupComposer.endRestartGroup();
                        // groupComposer is the same object as composer, so the button is composed
                        // in the enclosing group after the restart group has closed.
                        MaterialComponents.Button(rememberedClick, null, false, null, null, null, MenuEntries.buttonContent, groupComposer, 805306368, 510);
                    }
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    Composer composer = (Composer) composerObject;
                    ComposerImpl composerImpl;
                    if ((((Number) changedFlags).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        // Button with ScanReviewItems.buttonContent as its inner content, running
                        // this.action.
                        MaterialComponents.Button(this.action, null, false, null, null, null, ScanReviewItems.buttonContent, composer, 805306368, 510);
                    }
                    return Unit.INSTANCE;
                }
            case 16:
                {
                    Composer composer = (Composer) composerObject;
                    ComposerImpl composerImpl;
                    if ((((Number) changedFlags).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        // Outlined button variant with a shorter argument list. Case 17 builds an
                        // instance with id 16 so that this button becomes its sheet content.
                        MaterialComponents.ButtonOutlined(this.action, null, false, null, null, ScanSyncItems.outlinedButtonContent, composer, 1572864, 62);
                    }
                    return Unit.INSTANCE;
                }
            case 17:
                {
                    Composer composer = (Composer) composerObject;
                    ComposerImpl composerImpl;
                    if ((((Number) changedFlags).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        // The sheet's content is a new ScreenContentLambda with id 16 and the same
                        // action, wrapped by the factory on each composition. The sheet therefore
                        // shows the case 16 outlined button under ScanSyncItems.sheetTitle.
                        AppSheet.AppSheet(ScanSyncItems.sheetTitle, null, ComposableLambdaFactory.create(-1416968874, new ScreenContentLambda(16, this.action), composer), null, 0.0f, null, null,
                                composer, 390, 250);
                    }
                    return Unit.INSTANCE;
                }
            case 19:
                {
                    Composer composer = (Composer) composerObject;
                    ComposerImpl composerImpl;
                    if ((((Number) changedFlags).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        // Button with SettingKeys2.buttonContent as its inner content, running
                        // this.action.
                        MaterialComponents.Button(this.action, null, false, null, null, null, SettingKeys2.buttonContent, composer, 805306368, 510);
                    }
                    return Unit.INSTANCE;
                }
            case 20:
                {
                    Composer composer = (Composer) composerObject;
                    ComposerImpl composerImpl;
                    if ((((Number) changedFlags).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        // The inner content is built on each composition by wrapping a
                        // ButtonContent with id 19 through ComposableLambdaFactory, rather than
                        // taken from a shared static field.
                        MaterialComponents.Button(this.action, null, false, null, null, null, ComposableLambdaFactory.create(-1718039751, new ButtonContent(19), composer), composer, 805306368, 510);
                    }
                    return Unit.INSTANCE;
                }
            case 21:
                {
                    Composer composer = (Composer) composerObject;
                    ComposerImpl composerImpl;
                    if ((((Number) changedFlags).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        // Button with EmailLambdas.defaultEmailLambda as its inner content,
                        // running this.action.
                        MaterialComponents.Button(this.action, null, false, null, null, null, EmailLambdas.defaultEmailLambda, composer, 805306368, 510);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerObject;
                    ComposerImpl composerImpl;
                    if ((((Number) changedFlags).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        // Default branch reached by any id without a label of its own. It draws a
                        // button with PaymentLambdas.paymentLambda as its inner content and the
                        // instance's action.
                        MaterialComponents.Button(this.action, null, false, null, null, null, PaymentLambdas.paymentLambda, composer, 805306368, 510);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
