package app.ui;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.schedule.ui.EventFormKeys;
import app.timeclock.ui.AuditHeaderContent;
import app.timeclock.ui.TimeclockLambdas;
import Y.B1_2;
import Y.q4;
// Button content for each variant; the remembered click callback is rebuilt when its keys change.
public final class ScreenContent implements Function2 {

    public ScreenContent(B1_2 viewModel, MutableState leftAction, MutableState rightAction, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.leftAction = leftAction;
        this.rightAction = rightAction;
    }

    /**
     * Every variant returns Unit.INSTANCE. The body runs when the low two bits of changedBits are not 2,
     * or when they are 2 and F() returns false; otherwise only W() is called. For example, 6 & 3
     * is 2, so 6 depends on F(), while 5 & 3 is 1 and always runs the body.
     */
    @Override
    public final Object invoke(Object composerRef, Object changedBits) {
        // All six cases pass the same trailing constants to q4.v. They differ only in the c0 key,
        // the CatalogCallback variant, the lambda slot and, in the default case, the extra
        // leftAction check.
        switch (variant) {
            case 0: {
                Composer composer = (Composer) composerRef;
                int dirty = ((Number) changedBits).intValue();
                if ((dirty & 3) != 2 || !((Composer) composer).getSkipping()) {
                    ((Composer) composer).startReplaceGroup(826499856);
                    boolean invalid = ((Composer) composer).changed(viewModel);
                    Object remembered = ((Composer) composer).rememberedValue();
                    // A new CatalogCallback is built only when g(viewModel) reports true or Q()
                    // returns Composer.Companion.getEmpty(). Otherwise the value from Q() is reused, so in cases 0 to 4
                    // a new leftAction or rightAction alone keeps the old callback.
                    if (invalid || remembered == Composer.Companion.getEmpty()) {
                        Function0 callback = new CatalogCallback(viewModel, leftAction, rightAction, 0);

                        remembered = callback;
                        ((Composer) composer).updateRememberedValue(remembered);
                    }

                    Function0 content = (Function0) remembered;
                    ((Composer) composer).endReplaceGroup();

                    q4.v(content, null, false, null, null, null, ComposableLambdaSetTwo.lambdaSlot8, composer, 805306368, 510);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }

            case 1: {
                Composer composer = (Composer) composerRef;
                int dirty = ((Number) changedBits).intValue();
                if ((dirty & 3) != 2 || !((Composer) composer).getSkipping()) {
                    ((Composer) composer).startReplaceGroup(826480756);
                    boolean invalid = ((Composer) composer).changed(viewModel);
                    Object remembered = ((Composer) composer).rememberedValue();
                    if (invalid || remembered == Composer.Companion.getEmpty()) {
                        Function0 callback = new CatalogCallback(viewModel, leftAction, rightAction, 1);

                        remembered = callback;
                        ((Composer) composer).updateRememberedValue(remembered);
                    }

                    Function0 content = (Function0) remembered;
                    ((Composer) composer).endReplaceGroup();

                    q4.v(content, null, false, null, null, null, ComposableLambdaSetTwo.lambdaSlot6, composer, 805306368, 510);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }

            case 2: {
                Composer composer = (Composer) composerRef;
                int dirty = ((Number) changedBits).intValue();
                if ((dirty & 3) != 2 || !((Composer) composer).getSkipping()) {
                    ((Composer) composer).startReplaceGroup(-1113373642);
                    boolean invalid = ((Composer) composer).changed(viewModel);
                    Object remembered = ((Composer) composer).rememberedValue();
                    if (invalid || remembered == Composer.Companion.getEmpty()) {
                        Function0 callback = new CatalogCallback(viewModel, leftAction, rightAction, 2);

                        remembered = callback;
                        ((Composer) composer).updateRememberedValue(remembered);
                    }

                    Function0 content = (Function0) remembered;
                    ((Composer) composer).endReplaceGroup();

                    q4.v(content, null, false, null, null, null, TimeclockLambdas.lambdaSlotL, composer, 805306368, 510);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }

            case 3: {
                Composer composer = (Composer) composerRef;
                int dirty = ((Number) changedBits).intValue();
                if ((dirty & 3) != 2 || !((Composer) composer).getSkipping()) {
                    ((Composer) composer).startReplaceGroup(-365310733);
                    boolean invalid = ((Composer) composer).changed(viewModel);
                    Object remembered = ((Composer) composer).rememberedValue();
                    if (invalid || remembered == Composer.Companion.getEmpty()) {
                        Function0 callback = new CatalogCallback(viewModel, leftAction, rightAction, 3);

                        remembered = callback;
                        ((Composer) composer).updateRememberedValue(remembered);
                    }

                    Function0 content = (Function0) remembered;
                    ((Composer) composer).endReplaceGroup();

                    q4.v(content, null, false, null, null, null, AuditHeaderContent.lambdaSlotR, composer, 805306368, 510);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }

            case 4: {
                Composer composer = (Composer) composerRef;
                int dirty = ((Number) changedBits).intValue();
                if ((dirty & 3) != 2 || !((Composer) composer).getSkipping()) {
                    ((Composer) composer).startReplaceGroup(-365331657);
                    boolean invalid = ((Composer) composer).changed(viewModel);
                    Object remembered = ((Composer) composer).rememberedValue();
                    if (invalid || remembered == Composer.Companion.getEmpty()) {
                        Function0 callback = new CatalogCallback(viewModel, leftAction, rightAction, 4);

                        remembered = callback;
                        ((Composer) composer).updateRememberedValue(remembered);
                    }

                    Function0 content = (Function0) remembered;
                    ((Composer) composer).endReplaceGroup();

                    q4.v(content, null, false, null, null, null, AuditHeaderContent.lambdaSlotP, composer, 805306368, 510);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }

            // Any variant outside 0 to 4, negatives included, lands here and builds
            // CatalogCallback variant 5.
            default: {
                Composer composer = (Composer) composerRef;
                int dirty = ((Number) changedBits).intValue();
                if ((dirty & 3) != 2 || !((Composer) composer).getSkipping()) {
                    ((Composer) composer).startReplaceGroup(516063811);
                    boolean invalid = ((Composer) composer).changed(viewModel);

                    // Only this case also checks leftAction, so a changed leftAction rebuilds the
                    // callback here. No case checks rightAction.
                    boolean invalidLeft = ((Composer) composer).changed(leftAction);
                    Object remembered = ((Composer) composer).rememberedValue();
                    // The non-short-circuit | calls g on both viewModel and leftAction on every
                    // pass, even when the first call already reports true.
                    if (invalid | invalidLeft || remembered == Composer.Companion.getEmpty()) {
                        Function0 callback = new CatalogCallback(viewModel, leftAction, rightAction, 5);

                        remembered = callback;
                        ((Composer) composer).updateRememberedValue(remembered);
                    }

                    Function0 content = (Function0) remembered;
                    ((Composer) composer).endReplaceGroup();

                    q4.v(content, null, false, null, null, null, EventFormKeys.skillOwnerKey, composer, 805306368, 510);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
        }
    }

    public final B1_2 viewModel;
    public final MutableState leftAction;
    public final MutableState rightAction;
    public final int variant;

}
