package app.backup2;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;
import app.ui.theme.ColorSchemeHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda that calls {@link ComposeDefaults#a} with the captured
 * arguments.
 */
public final class ScreenContent implements Function2 {
    /**
     * All twenty fields are final and are set only by the constructor. They hold the references
     * passed in, so a later invoke sees whatever state those objects have at that point.
     */
    public final String title;
    public final int maxItems;
    public final Function1 primaryAction;
    public final ColorSchemeHolder iconSpec;
    public final Function1 secondaryAction;
    public final Function0 leadingSlot;
    public final Function0 trailingSlot;
    public final Function0 headerSlot;
    public final Function0 bodySlot;
    public final Function0 footerSlot;
    public final Function0 badgeSlot;
    public final Function0 hintSlot;
    public final Function1 toggleAction;
    public final Function0 rowSlot;
    public final Function0 dividerSlot;
    public final Function0 overlaySlot;
    public final Function0 stateSlot;
    public final Function0 errorSlot;
    public final Function0 loadingSlot;
    public final Function0 emptySlot;

    /**
     * Creates a new screen content.
     */
    public ScreenContent(
            String title,
            int maxItems,
            Function1 primaryAction,
            ColorSchemeHolder iconSpec,
            Function1 secondaryAction,
            Function0 leadingSlot,
            Function0 trailingSlot,
            Function0 headerSlot,
            Function0 bodySlot,
            Function0 footerSlot,
            Function0 badgeSlot,
            Function0 hintSlot,
            Function1 toggleAction,
            Function0 rowSlot,
            Function0 dividerSlot,
            Function0 overlaySlot,
            Function0 stateSlot,
            Function0 errorSlot,
            Function0 loadingSlot,
            Function0 emptySlot,
            int changed
    ) {
        // The assignments follow the parameter order. No argument is checked for null here, so a
        // null slot reaches ComposeDefaults.a unchanged.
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
        // p1 must be a Composer, or the cast throws ClassCastException.
        Composer c = (Composer) p1;
        int changed = b0.s_2.C(1);
        // Arguments are passed in field-declaration order. Many slots share the type Function0, so
        // swapping two of them still compiles but sends content to the wrong position.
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
        return Unit.INSTANCE;
    }
}
