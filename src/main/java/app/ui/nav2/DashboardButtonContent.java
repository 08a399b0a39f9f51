package app.ui.nav2;

import E6.p_2;

import Y1.j_2;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.dashboard.wrap.TaggedWrapper;
import app.kiosk.session.PermissionStates;
import app.repository.CommonUtils;
import app.ui4.DashboardScreen2;

import b0.r_2;

import n6.F_2;

import q.m_2;

import room.AppDatabase;

/**
 * Composable body for one route. route selects both the dashboard content shown and the permission
 * state remembered for it.
 */
public final class DashboardButtonContent implements p_2 {
    public final String route;

    public DashboardButtonContent(String route) {
        this.route = route;
    }

    @Override
    public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        m_2 contentScope = (m_2) scopeArg;
        j_2 navBackStackEntry = (j_2) entryArg;
        b0.m_2 composer = (b0.m_2) composerArg;
        // Arguments arrive as Object. The casts above throw ClassCastException if a caller passes
        // other types.
        CommonUtils.checkNotNullPair((Number) changedArg, contentScope, "$this$composable", navBackStackEntry, "it");
        Context context = (Context) ((r_2) composer).k(AndroidCompositionLocals_androidKt.b);
        String route = this.route;
        // The database is looked up through the composition's Context on every invocation.
        DashboardScreen2.DashboardContent(route, new TaggedWrapper(AppDatabase.Companion.get(context).dashboardButtonDao()), PermissionStates.rememberPermissionState(route, composer, 0), composer, 0);
        return F_2.a;
    }
}
