/*
 * Wraps an untyped object and casts it to the Android AutofillManager on each call, so it can
 * forward commit, value-change, enter, exit, visibility and autofill-request events for virtual
 * children of a w_2 view. Only the visibility call is gated by API level, and the autofill id is
 * fetched through AutofillApi instead.
 */
package app.autofill.platform;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.autofill.AutofillId;
import android.view.autofill.AutofillManager;
import android.view.autofill.AutofillValue;

import q0.j_2;

import Q0.w_2;

import app.autofill.AutofillApi;

public final class AutofillManagerWrapper {
    /**
     * Stored as Object and cast inside each method, so anything other than an AutofillManager
     * fails with ClassCastException only when it is first used.
     */
    public final Object manager;

    public AutofillManagerWrapper(Object manager) {
        this.manager = manager;
    }

    public void commit() {
        ((AutofillManager) this.manager).commit();
    }

    public void notifyValueChanged(w_2 view, int virtualId, AutofillValue autofillValue) {
        ((AutofillManager) this.manager).notifyValueChanged(view, virtualId, autofillValue);
    }

    public void notifyViewEntered(w_2 view, int virtualId, Rect bounds) {
        ((AutofillManager) this.manager).notifyViewEntered(view, virtualId, bounds);
    }

    public void notifyViewExited(w_2 view, int virtualId) {
        ((AutofillManager) this.manager).notifyViewExited(view, virtualId);
    }

    public void notifyVisibilityChanged(View parent, int childId, boolean visible) {
        // Visibility changes are only reported on API 27 and above; on older versions this method
        // does nothing.
        if (Build.VERSION.SDK_INT >= 27) {
            j_2.a(parent, (AutofillManager) this.manager, childId, visible);
        }
    }

    public void requestAutofill(w_2 view, int virtualId, Rect absBounds) {
        ((AutofillManager) this.manager).requestAutofill(view, virtualId, absBounds);
    }

    public AutofillId autofillId() {
        // Uses AutofillApi rather than a direct cast to read the id.
        return AutofillApi.autofillIdOf(this.manager);
    }
}
