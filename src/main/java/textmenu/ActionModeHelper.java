/*
 * Ties a View to a menu request: show wraps the request in a MenuSuspendBlock and runs it through
 * the k0_2 tracker, and callbacks built in the constructor act on the view and on actionMode.
 */
package textmenu;

import android.view.ActionMode;
import android.view.View;

import contextmenu.MenuPresenter;
import contextmenu.MenuRequest;

import n6.F_2;

import suspending.MenuSuspendBlock;

import t.f0_2;
import t.k0_2;

public final class ActionModeHelper implements MenuPresenter {
    public final E6.a_2 onInvalidate;
    public final View view;
    public final E6.k_2 onChange;
    public final k0_2 touchTracker;
    public final n0.u_2 lazyState;
    public final ViewActionCallback invalidateAction;
    public final ViewActionCallback invalidateRectAction;
    public ActionMode actionMode;
    public Runnable pendingUpdate;
    public LocationColumnLambda contentRectState;

    public ActionModeHelper (View view, E6.k_2 onChange, E6.a_2 onInvalidate) {
        this.view = view;
        this.onChange = onChange;
        this.onInvalidate = onInvalidate;
        this.touchTracker = new k0_2();
        // lazyState gets a kind 0 callback, which runs each callback it is given on the view's
        // handler thread or posts it there.
        this.lazyState = new n0.u_2(new ViewActionCallback(this, 0));
        // Kinds 1 and 2 invalidate actionMode or its content rect, and do nothing while it is
        // null.
        this.invalidateAction = new ViewActionCallback(this, 1);
        this.invalidateRectAction = new ViewActionCallback(this, 2);
    }

    @Override
    public final Object show (final MenuRequest contentRect, final u6.j_2 continuation) {
        final MenuSuspendBlock block = new MenuSuspendBlock(this, contentRect, null, 2);
        final Object object = this.touchTracker.b(f0_2.Default, block, continuation);
        // Passes COROUTINE_SUSPENDED through so the caller suspends; any other result becomes
        // F_2.a.
        return object == t6.a_2.COROUTINE_SUSPENDED ? object : F_2.a;
    }
}
