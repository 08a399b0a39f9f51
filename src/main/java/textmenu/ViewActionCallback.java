/*
 * One-argument callback for ActionModeHelper whose kind, fixed at creation, picks the action. Kind
 * 0 runs a callback on the view's thread, and kinds 1 and 2 refresh the helper's actionMode. Any
 * other value calls lazyState.d and returns a TextNormalizer of kind 4 for the helper.
 */
package textmenu;

import app.db.tasks.TextNormalizer;

import android.os.Handler;
import android.os.Looper;
import android.view.ActionMode;
import android.view.View;

import b0.I_2;

import n6.F_2;

public final class ViewActionCallback implements E6.k_2 {
    public final ActionModeHelper owner;
    public final int kind;

    public ViewActionCallback (ActionModeHelper owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke (Object input) {
        switch (kind) {
            case 0:
                E6.a_2 callback = (E6.a_2)input;
                final View view = owner.view;
                final Handler handler = view.getHandler();
                // Run right away on the view's thread, otherwise post to its handler.
                if ((handler != null ? handler.getLooper() : null) == Looper.myLooper()) {
                    // Also reached when the view has no handler and the current thread has no
                    // Looper, since both sides of the check are then null.
                    callback.invoke();
                } else {
                    Handler handler2 = view.getHandler();
                    // With no handler here, the callback is not run at all.
                    if (handler2 != null) {
                        handler2.post(new ActionRunnable(0, callback));
                    }
                }
                return F_2.a;
            case 1:
                ActionMode actionMode = owner.actionMode;
                // Nothing happens while no action mode is set; kind 2 follows the same rule.
                if (actionMode != null) {
                    actionMode.invalidate();
                }

                return F_2.a;
            case 2:
                ActionMode actionMode2 = owner.actionMode;
                if (actionMode2 != null) {
                    actionMode2.invalidateContentRect();
                }

                return F_2.a;
            default:
                I_2 disposableEffectScope = (I_2)input;
                final ActionModeHelper helper = owner;
                helper.lazyState.d();
                return new TextNormalizer(4, helper);
        }
    }
}
