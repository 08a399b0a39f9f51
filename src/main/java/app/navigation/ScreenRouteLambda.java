/*
 * Defers one of several screen-level composable calls. Each call receives an int from b0.s_2.C,
 * then the captured callback and valueCallback, the composer and the captured text, in that order.
 * The caller passes the variant explicitly, so it must match the case it expects.
 */
package app.navigation;

import app.actions.StoreScreensKt;
import app.certification.ui.CertificationFormScreen;
import app.crew.CrewScreens;
import app.feedback.ui.FeedbackScreens;
import app.inventory.composables.MaterialEditor;
import outbox.OutboxHelpers;
import app.util.ErrorDialog;

public final class ScreenRouteLambda implements E6.n_2 {
    public final int variant;
    public final String text;
    public final E6.a_2 callback;
    public final E6.k_2 valueCallback;

    /**
     * The two constructors differ only in whether the E6.a_2 or the E6.k_2 comes second; both
     * store into the same fields, so argument order at the call site does not change behaviour.
     */
    public ScreenRouteLambda(String text, E6.a_2 callback, E6.k_2 valueCallback, int changed, int variant) {
        this.variant = variant;
        this.text = text;
        this.callback = callback;
        this.valueCallback = valueCallback;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (variant) {
            case 0:
                MaterialEditor.MaterialForm(
                        b0.s_2.C(1),
                        callback,
                        valueCallback, (b0.m_2) composer,
                        text);
                break;
            case 1:
                FeedbackScreens.FeedbackScreen(b0.s_2.C(1),
                        callback, valueCallback, (b0.m_2) composer, text);
                break;
            case 2:
                CrewScreens.CrewListScreen(b0.s_2.C(1),
                        callback,
                        valueCallback, (b0.m_2) composer, text);
                break;
            case 3:
                // Same CrewListScreen call as variant 2.
                CrewScreens.CrewListScreen(
                        b0.s_2.C(1),
                        callback,
                        valueCallback, (b0.m_2) composer, text);
                break;
            case 4:
                // The only case passing b0.s_2.C(49) instead of b0.s_2.C(1).
                ErrorDialog.show(
                        b0.s_2.C(49),
                        callback,
                        valueCallback, (b0.m_2) composer, text);
                break;
            case 5:
                OutboxHelpers.OutboxScreen(b0.s_2.C(1),
                        callback,
                        valueCallback, (b0.m_2) composer, text);
                break;
            case 6:
                CertificationFormScreen.showCertificationForm(b0.s_2.C(1), callback, valueCallback, (b0.m_2) composer, text);
                break;
            // Catches 7 and any value outside 0 to 6.
            default:
                StoreScreensKt.StoreChainList(b0.s_2.C(1),
                        callback,
                        valueCallback, (b0.m_2) composer, text);
                break;
        }

        // Every path returns n6.F_2.a.
        return n6.F_2.a;
    }

    public ScreenRouteLambda(String text, E6.k_2 valueCallback, E6.a_2 callback, int changed, int variant) {
        this.variant = variant;
        this.text = text;
        this.valueCallback = valueCallback;
        this.callback = callback;
    }
}
