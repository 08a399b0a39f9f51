/*
 * Captures twenty values in final fields: a title, an item count, an icon spec and seventeen E6
 * values. When invoked as a two-argument function, it forwards all of them to ComposeDefaults.a in
 * constructor order, followed by the Composer and an int from b0.s_2.C(1). The constructor only
 * stores values and does no other work. invoke can run any number of times and returns
 * Unit.INSTANCE each time.
 */
package app.backup2;

import androidx.compose.runtime.Composer;
import app.ui.theme.ColorSchemeHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda that calls {@link ComposeDefaults#a} with the captured
 * arguments.
 */
public final class ScreenContent implements Function2 {
    public final String title;
    public final int maxItems;
    public final E6.k_2 primaryAction;
    public final ColorSchemeHolder iconSpec;
    public final E6.k_2 secondaryAction;
    public final E6.a_2 leadingSlot;
    public final E6.a_2 trailingSlot;
    public final E6.a_2 headerSlot;
    public final E6.a_2 bodySlot;
    public final E6.a_2 footerSlot;
    public final E6.a_2 badgeSlot;
    public final E6.a_2 hintSlot;
    public final E6.k_2 toggleAction;
    public final E6.a_2 rowSlot;
    public final E6.a_2 dividerSlot;
    public final E6.a_2 overlaySlot;
    public final E6.a_2 stateSlot;
    public final E6.a_2 errorSlot;
    public final E6.a_2 loadingSlot;
    public final E6.a_2 emptySlot;

    /**
     * Creates a new screen content.
     */
    public ScreenContent(
            String title,
            int maxItems,
            E6.k_2 primaryAction,
            ColorSchemeHolder iconSpec,
            E6.k_2 secondaryAction,
            E6.a_2 leadingSlot,
            E6.a_2 trailingSlot,
            E6.a_2 headerSlot,
            E6.a_2 bodySlot,
            E6.a_2 footerSlot,
            E6.a_2 badgeSlot,
            E6.a_2 hintSlot,
            E6.k_2 toggleAction,
            E6.a_2 rowSlot,
            E6.a_2 dividerSlot,
            E6.a_2 overlaySlot,
            E6.a_2 stateSlot,
            E6.a_2 errorSlot,
            E6.a_2 loadingSlot,
            E6.a_2 emptySlot,
            int changed
    ) {
        // Each assignment mirrors one constructor parameter, and invoke reads the same fields
        // back, so a value given here reaches the matching position of ComposeDefaults.a.
        this.title = title;
        this.maxItems = maxItems;
        this.primaryAction = primaryAction;
        this.iconSpec = iconSpec;
        this.secondaryAction = secondaryAction;
        this.leadingSlot = leadingSlot;
        this.trailingSlot = trailingSlot;
        this.headerSlot = headerSlot;
        this.bodySlot = bodySlot;
        this.footerSlot = footerSlot;
        this.badgeSlot = badgeSlot;
        this.hintSlot = hintSlot;
        this.toggleAction = toggleAction;
        this.rowSlot = rowSlot;
        this.dividerSlot = dividerSlot;
        this.overlaySlot = overlaySlot;
        this.stateSlot = stateSlot;
        this.errorSlot = errorSlot;
        this.loadingSlot = loadingSlot;
        this.emptySlot = emptySlot;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a Composer, or the cast throws ClassCastException. p2 is never read, so the
        // flags the caller supplies are not forwarded.
        Composer c = (Composer) p1;
        // The int passed last to ComposeDefaults.a comes from b0.s_2.C(1) on every call, not from
        // p2 or from any stored field.
        int changed = b0.s_2.C(1);
        // Arguments follow the constructor's parameter order exactly. Fourteen of them share the
        // type E6.a_2 and three share E6.k_2, so swapping two of the same type would still compile
        // but hand a value to the wrong parameter.
        ComposeDefaults.a(
                this.title,
                this.maxItems,
                this.primaryAction,
                this.iconSpec,
                this.secondaryAction,
                this.leadingSlot,
                this.trailingSlot,
                this.headerSlot,
                this.bodySlot,
                this.footerSlot,
                this.badgeSlot,
                this.hintSlot,
                this.toggleAction,
                this.rowSlot,
                this.dividerSlot,
                this.overlaySlot,
                this.stateSlot,
                this.errorSlot,
                this.loadingSlot,
                this.emptySlot,
                c, changed
        );
        // Unit.INSTANCE satisfies Function2's Object return type.
        return Unit.INSTANCE;
    }
}
