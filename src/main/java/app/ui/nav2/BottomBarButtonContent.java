/*
 * Acts as the composable body of a navigation destination that shows the home-bar settings for one
 * route. On each call it casts its arguments to the content scope, the back stack entry and the
 * composer, and checks the first two for null. It then reads the Context from the composition and
 * gets the database for that context. It wraps the bottom-bar button DAO in a BottomBarRepository,
 * remembers a permission state keyed by the route and renders HomeBarSettings. changedArg is
 * ignored, and the result is always Unit.
 */
package app.ui.nav2;

import kotlin.jvm.functions.Function4;

import androidx.navigation.NavBackStackEntry;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.backup2.HomeBarSettingsKt;
import app.bottombar.BottomBarRepository;
import app.kiosk.session.PermissionStates;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import androidx.compose.animation.AnimatedContentScope;

import room.AppDatabase;

public final class BottomBarButtonContent implements Function4 {
    public final String route;

    public BottomBarButtonContent(String route) {
        this.route = route;
    }

    @Override
    public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        AnimatedContentScope contentScope = (AnimatedContentScope) scopeArg;
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) entryArg;
        Composer composer = (Composer) composerArg;
        // A null scope or entry fails here, and the exception names the parameter as
        // "$this$composable" or "it".
        Intrinsics.checkNotNullParameter(contentScope, "$this$composable"); Intrinsics.checkNotNullParameter(navBackStackEntry, "it");
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        // A new repository object is built on every invocation; the route both picks the settings
        // and keys the remembered permission state.
        HomeBarSettingsKt.HomeBarSettings(this.route, new BottomBarRepository(AppDatabase.Companion.get(context).bottomBarButtonDao()), PermissionStates.rememberPermissionState(this.route, composer, 0), composer, 0);
        return Unit.INSTANCE;
    }
}
