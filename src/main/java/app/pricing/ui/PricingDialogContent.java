package app.pricing.ui;


import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.actions.StoreLocationScreens;

import app.ralvatra.EstimateApprovalKt;

import app.schedule.ui.ScheduleEventScreenKt;

/**
 * Passes one set of title, subtitle, callbacks and content to a screen picked by kind. 0 goes to
 * PricingItemScreen, 1 to LocationListScreen and 2 to EstimateApprovalScreen. 3 and any other
 * value go to ScheduleEventDetails.
 */
public final class PricingDialogContent implements Function2 {

    public final int kind;

    public final String title;

    public final String subtitle;

    public final Function0 onConfirm;

    public final Function0 onDismiss;

    public final Function1 content;

    /**
     * The two constructors differ only in whether onDismiss or content comes fourth. The argument
     * types pick the overload, and both store into the same fields.
     */
    public PricingDialogContent(
            String title,
            String subtitle,
            Function0 onConfirm,
            Function0 onDismiss,
            Function1 content,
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
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerParam;

                // Argument order differs from the field order: the C(...) value comes first, and
                // composer sits between content and title.
                PricingScreens.PricingItemScreen(
                        b0.s_2.C(1),
                        this.onConfirm,
                        this.onDismiss,
                        this.content,
                        composer,
                        this.title,
                        this.subtitle
                );

                return Unit.INSTANCE;
            }

            case 1: {
                Composer composer = (Composer) composerParam;

                StoreLocationScreens.LocationListScreen(
                        b0.s_2.C(1),
                        this.onConfirm,
                        this.onDismiss,
                        this.content,
                        composer,
                        this.title,
                        this.subtitle
                );

                return Unit.INSTANCE;
            }

            case 2: {
                Composer composer = (Composer) composerParam;

                EstimateApprovalKt.EstimateApprovalScreen(
                        b0.s_2.C(1),
                        this.onConfirm,
                        this.onDismiss,
                        this.content,
                        composer,
                        this.title,
                        this.subtitle
                );

                return Unit.INSTANCE;
            }

            case 3: {
                Composer composer = (Composer) composerParam;

                // Kind 3 and the default pass C(24577), while kinds 0 to 2 pass C(1). The rest of
                // the argument list is the same for all kinds.
                ScheduleEventScreenKt.ScheduleEventDetails(
                        b0.s_2.C(24577),
                        this.onConfirm,
                        this.onDismiss,
                        this.content,
                        composer,
                        this.title,
                        this.subtitle
                );

                return Unit.INSTANCE;
            }

            default: {
                Composer composer = (Composer) composerParam;

                ScheduleEventScreenKt.ScheduleEventDetails(
                        b0.s_2.C(24577),
                        this.onConfirm,
                        this.onDismiss,
                        this.content,
                        composer,
                        this.title,
                        this.subtitle
                );

                return Unit.INSTANCE;
            }
        }
    }

    public PricingDialogContent(
            String title,
            String subtitle,
            Function0 onConfirm,
            Function1 content,
            Function0 onDismiss,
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
