/*
 * Composes through Y.z4_2.a and fills three of its slots with lambdas built from the stored
 * fields: ClearStep, DetailRow and MainScaffold. Each slot lambda is wrapped by j0.i_2.c under its
 * own fixed integer key. All fields are set once in the constructor and only read in invoke, so
 * the same navController, scope, permissionState and flags are shared by the slots. Window insets
 * are read from the composer each time the body runs and passed to the same call.
 */
package app.navigation;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function1;
import app.kiosk.session.PermissionState;
import app.ui.theme.ColorSchemeHolder;
import android.content.Context;
import androidx.compose.foundation.layout.WindowInsets;
import kotlin.Unit;
import androidx.compose.material3.DrawerState;
import androidx.navigation.NavHostController;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import room.AppDatabase;

/**
 * Holds everything the three slot lambdas below need and passes each one only its subset.
 * observedState is the collected State of the bottom-bar buttons.
 */
public final class AppScaffoldContent implements Function2 {
    public final boolean isDark;
    public final ScreenStateHolder screenState;
    public final String primaryValue;
    public final boolean primaryFlag;
    public final CoroutineScope scope;
    public final DrawerState hostState;
    public final NavHostController navController;
    public final PermissionState permissionState;
    public final String secondaryValue;
    public final MutableState primaryState;
    public final ScreenState selection;
    public final MutableState secondaryState;
    public final boolean secondaryFlag;
    public final State observedState;
    public final Context context;
    public final String tertiaryValue;
    public final Function0 action;
    public final AppDatabase database;
    public final int index;
    public final Function1 firstCallback;
    public final ColorSchemeHolder colors;
    public final Function1 secondCallback;

    /**
     * Plain field assignment with no null checks, so a null argument only surfaces when a slot
     * lambda or Y.z4_2.a uses that value.
     */
    public AppScaffoldContent(boolean isDark, ScreenStateHolder screenState, String primaryValue, boolean primaryFlag, CoroutineScope scope, DrawerState hostState, NavHostController navController, PermissionState permissionState, String secondaryValue, MutableState primaryState, ScreenState selection, MutableState secondaryState, boolean secondaryFlag, State observedState, Context context, String tertiaryValue, Function0 action, AppDatabase database, int index, Function1 firstCallback, ColorSchemeHolder colors, Function1 secondCallback) {
        this.isDark = isDark;
        this.screenState = screenState;
        this.primaryValue = primaryValue;
        this.primaryFlag = primaryFlag;
        this.scope = scope;
        this.hostState = hostState;
        this.navController = navController;
        this.permissionState = permissionState;
        this.secondaryValue = secondaryValue;
        this.primaryState = primaryState;
        this.selection = selection;
        this.secondaryState = secondaryState;
        this.secondaryFlag = secondaryFlag;
        this.observedState = observedState;
        this.context = context;
        this.tertiaryValue = tertiaryValue;
        this.action = action;
        this.database = database;
        this.index = index;
        this.firstCallback = firstCallback;
        this.colors = colors;
        this.secondCallback = secondCallback;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        // Low two bits of changed equal to 2 mean the caller reports no changed inputs; if the
        // composer is also skipping, the whole group is skipped and no slot lambda is rebuilt. For
        // example, changed 6 has low bits 2 and may skip, while changed 3 has low bits 3 and
        // always recomposes.
        if ((((Number) changed).intValue() & 3) == 2 && ((Composer) composer).getSkipping()) {
            ((Composer) composer).skipToGroupEnd();
        } else {
            // Insets are taken from the f field of the object z.d_2.e returns for this composer.
            WindowInsets insets = z.d_2.e(composer).f;
            // MainScaffold gets the widest subset, including database, context, index, colors and
            // both callbacks, while DetailRow gets only flags, values, permissionState,
            // navController and observedState. Each slot has its own key, -1814188668, -468434461
            // and 1819234521.
            Y.z4_2.a(null, j0.i_2.c(-1814188668, new ClearStep(this.isDark, this.screenState, this.primaryValue, this.primaryFlag, this.scope, this.hostState, this.navController, this.permissionState, this.secondaryValue, this.primaryState, this.selection, this.secondaryState), composer), j0.i_2.c(-468434461, new DetailRow(this.secondaryValue, this.primaryValue, this.secondaryFlag, this.permissionState, this.isDark, this.navController, this.observedState), composer), null, null, 0, 0L, 0L, insets, j0.i_2.c(1819234521, new MainScaffold(this.secondaryValue, this.context, this.isDark, this.primaryValue, this.scope, this.tertiaryValue, this.navController, this.action, this.database, this.permissionState, this.index, this.firstCallback, this.colors, this.secondCallback, this.primaryState, this.hostState, this.primaryFlag), composer), composer, 805306800, 249);
        }
        return Unit.INSTANCE;
    }



}
