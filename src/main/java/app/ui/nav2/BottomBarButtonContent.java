package app.ui.nav2;

import E6.p_2;

import Y1.j_2;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.backup2.HomeBarSettingsKt;
import app.bottombar.BottomBarRepository;
import app.kiosk.session.PermissionStates;
import app.repository.CommonUtils;

import b0.r_2;

import n6.F_2;

import q.m_2;

import room.AppDatabase;

/**
 * Composable body for one route. The same route is passed both to the settings content and to the
 * remembered permission state.
 */
public final class BottomBarButtonContent implements p_2 {
    public final String route;

    public BottomBarButtonContent(String route) {
        this.route = route;
    }

    @Override
    public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        m_2 contentScope = (m_2) scopeArg;
        j_2 navBackStackEntry = (j_2) entryArg;
        b0.m_2 composer = (b0.m_2) composerArg;
        // Arguments arrive as Object. The casts above throw ClassCastException for any other
        // types.
        CommonUtils.checkNotNullPair((Number) changedArg, contentScope, "$this$composable", navBackStackEntry, "it");
        Context context = (Context) ((r_2) composer).k(AndroidCompositionLocals_androidKt.b);
        // A new BottomBarRepository is built around the DAO on every invocation.
        HomeBarSettingsKt.HomeBarSettings(this.route, new BottomBarRepository(AppDatabase.Companion.get(context).bottomBarButtonDao()), PermissionStates.rememberPermissionState(this.route, composer, 0), composer, 0);
        return F_2.a;
    }
}
