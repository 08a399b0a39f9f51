/*
 * Carries a title, a subtitle, confirm and dismiss callbacks and a content value, and on invoke
 * hands them to one of four screen functions chosen by kind. Each branch casts the first argument
 * to b0.m_2 and passes the same values in the same order: a b0.s_2.C result, onConfirm, onDismiss,
 * content, the composer, title and subtitle. The branches differ only in the target function and
 * in the int given to b0.s_2.C. The fields are final and set once, so one instance always reaches
 * the same target.
 */
package app.pricing.ui;

import app.actions.StoreLocationScreens;

import app.ralvatra.EstimateApprovalKt;

import app.schedule.ui.ScheduleEventScreenKt;

import n6.F_2;

public final class PricingDialogContent implements E6.n_2 {

    public final int kind;

    public final String title;

    public final String subtitle;

    public final E6.a_2 onConfirm;

    public final E6.a_2 onDismiss;

    public final E6.k_2 content;

    /**
     * This constructor takes onDismiss before content, and the one below takes content before
     * onDismiss. Java picks between them by the static type of the fourth argument, an E6.a_2 here
     * and an E6.k_2 there, and both store the same fields.
     */
    public PricingDialogContent(
            String title,
            String subtitle,
            E6.a_2 onConfirm,
            E6.a_2 onDismiss,
            E6.k_2 content,
            int defaultsMask,
            int kind
    ) {
        this.kind = kind;
        this.title = title;
        this.subtitle = subtitle;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerParam, Object changedFlags) {
        // Kinds 0, 1 and 2 each reach their own screen function. Kind 3 and every other value,
        // negative ones included, reach ScheduleEventScreenKt.ScheduleEventDetails.
        switch (this.kind) {
            case 0: {
                // The cast throws ClassCastException if the caller passes anything that is not a
                // b0.m_2.
                b0.m_2 composer = (b0.m_2) composerParam;

                PricingScreens.PricingItemScreen(
                        b0.s_2.C(1),
                        this.onConfirm,
                        this.onDismiss,
                        this.content,
                        composer,
                        this.title,
                        this.subtitle
                );

                return F_2.a;
            }

            case 1: {
                b0.m_2 composer = (b0.m_2) composerParam;

                StoreLocationScreens.LocationListScreen(
                        b0.s_2.C(1),
                        this.onConfirm,
                        this.onDismiss,
                        this.content,
                        composer,
                        this.title,
                        this.subtitle
                );

                return F_2.a;
            }

            case 2: {
                b0.m_2 composer = (b0.m_2) composerParam;

                EstimateApprovalKt.EstimateApprovalScreen(
                        b0.s_2.C(1),
                        this.onConfirm,
                        this.onDismiss,
                        this.content,
                        composer,
                        this.title,
                        this.subtitle
                );

                return F_2.a;
            }

            case 3: {
                b0.m_2 composer = (b0.m_2) composerParam;

                // Only the two ScheduleEventDetails branches pass 24577 to b0.s_2.C; the other
                // three branches pass 1.
                ScheduleEventScreenKt.ScheduleEventDetails(
                        b0.s_2.C(24577),
                        this.onConfirm,
                        this.onDismiss,
                        this.content,
                        composer,
                        this.title,
                        this.subtitle
                );

                return F_2.a;
            }

            default: {
                b0.m_2 composer = (b0.m_2) composerParam;

                ScheduleEventScreenKt.ScheduleEventDetails(
                        b0.s_2.C(24577),
                        this.onConfirm,
                        this.onDismiss,
                        this.content,
                        composer,
                        this.title,
                        this.subtitle
                );

                return F_2.a;
            }
        }
    }

    /**
     * Chosen when the content value is the fourth argument. Once built, an instance behaves
     * exactly like one made with the constructor above.
     */
    public PricingDialogContent(
            String title,
            String subtitle,
            E6.a_2 onConfirm,
            E6.k_2 content,
            E6.a_2 onDismiss,
            int defaultsMask,
            int kind
    ) {
        this.kind = kind;
        this.title = title;
        this.subtitle = subtitle;
        this.onConfirm = onConfirm;
        this.content = content;
        this.onDismiss = onDismiss;
    }
}
