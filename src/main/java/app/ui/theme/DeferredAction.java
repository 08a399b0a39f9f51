/*
 * A single Function2 class covers eight different deferred calls, chosen by the variant field. It
 * stores two objects and a boolean when built, and on invoke casts them to the types the chosen
 * case expects and forwards them. Variants 0 to 5 and the default call a composable with the
 * receiver as the Composer and return Unit. Variant 6 instead reads both invoke arguments as a
 * String and a List and returns whatever StringValuesKt.b returns. A stored type that does not
 * match the variant fails only at invoke, as a ClassCastException.
 */
package app.ui.theme;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import app.timeclock.ui.TimeClockScreensKt;

import app.ui3.AppScaffold;

import app.ui3.AppSnackbarHost;

import app.ui4.TypeFilterComposables;

import app.util.TimeClockSettingsScreenKt;

import app.util.ThemeComponents;

import app.util.ViewHelpers;

import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import com.ellevel.app.data.update.VersionInfo;

import io.ktor.util.StringValuesBuilder;
import io.ktor.util.StringValuesKt;

import java.util.List;

import room.schedule.ScheduledEventEntity;

public final class DeferredAction implements Function2 {
    public final int variant;
    public final Object first;
    public final boolean flag;
    public final Object second;

    /**
     * Fixes variant 0, the AppTheme call, and stores the scheme as first and the content as
     * second.
     */
    public DeferredAction(boolean flag, ColorSchemeHolder scheme, ComposableLambda content, int flags) {
        this.variant = 0;
        this.flag = flag;
        this.first = scheme;
        this.second = content;
    }

    /**
     * The caller picks the variant here, and first and second must match that case's casts in
     * invoke.
     */
    public DeferredAction(Object first, boolean flag, Object second, int flags, int variant) {
        this.variant = variant;
        this.first = first;
        this.flag = flag;
        this.second = second;
    }

    @Override
    public final Object invoke(Object receiver, Object argument) {
        // Only the receiver is read in every case except 6, which is the only one that also reads
        // argument.
        switch (this.variant) {
            case 0:
                ThemeComponents.AppTheme(this.flag, (ColorSchemeHolder) this.first, (ComposableLambda) this.second, (Composer) receiver, RecomposeScopeImplKt.updateChangedFlags(385));
                return Unit.INSTANCE;
            case 1:
                TimeClockScreensKt.ScheduleEventCard((ScheduledEventEntity) this.first, this.flag, (Function0) this.second, (Composer) receiver, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                TimeClockSettingsScreenKt.ToggleRow((String) this.first, this.flag, (Function1) this.second, (Composer) receiver, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            case 3:
                ViewHelpers.showUpdateDialog((VersionInfo) this.first, this.flag, (Function0) this.second, (Composer) receiver, RecomposeScopeImplKt.updateChangedFlags(385));
                return Unit.INSTANCE;
            case 4:
                ((AppSnackbarHost) this.first).render(this.flag, (Modifier) this.second, (Composer) receiver, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 5:
                ((AppScaffold) this.first).render(this.flag, (Function2) this.second, (Composer) receiver, RecomposeScopeImplKt.updateChangedFlags(3073));
                return Unit.INSTANCE;
            case 6:
                // The result of StringValuesKt.b is returned as it is; first must be the builder
                // and second the function, as the third constructor stores them.
                return StringValuesKt.b(this.flag, (StringValuesBuilder) this.first, (Function2) this.second, (String) receiver, (List) argument);
            // Variant 7 and any other unmatched number end up here and call FilterChip.
            default:
                TypeFilterComposables.FilterChip((String) this.first, this.flag, (Function0) this.second, (Composer) receiver, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes variant 6 for the StringValuesKt.b call.
     */
    public DeferredAction(boolean flag, StringValuesBuilder builder, Function2 function) {
        this.variant = 6;
        this.flag = flag;
        this.first = builder;
        this.second = function;
    }
}
