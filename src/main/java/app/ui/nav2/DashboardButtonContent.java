/*
 * Acts as the composable body of a navigation destination that shows dashboard content for one
 * route. On each call it casts its arguments to the content scope, the back stack entry and the
 * composer, and checks the first two for null. It then reads the Context from the composition and
 * gets the database for that context. It wraps the dashboard button DAO in a TaggedWrapper,
 * remembers a permission state keyed by the route and renders DashboardScreen2.DashboardContent.
 * changedArg is ignored, and Unit is returned.
 */
package app.ui.nav2;

import kotlin.jvm.functions.Function4;

import androidx.navigation.NavBackStackEntry;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.dashboard.wrap.TaggedWrapper;
import app.kiosk.session.PermissionStates;
import kotlin.jvm.internal.Intrinsics;
import app.ui4.DashboardScreen2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import androidx.compose.animation.AnimatedContentScope;

import room.AppDatabase;

public final class DashboardButtonContent implements Function4 {
    public final String route;

    public DashboardButtonContent(String route) {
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
        String route = this.route;
        // The same route value is passed both as the screen's route and as the key for the
        // remembered permission state; a new TaggedWrapper is created on each call.
        DashboardScreen2.DashboardContent(route, new TaggedWrapper(AppDatabase.Companion.get(context).dashboardButtonDao()), PermissionStates.rememberPermissionState(route, composer, 0), composer, 0);
        return Unit.INSTANCE;
    }
}
