/*
 * Implements g_2 by forwarding virtual-view events to a ContentCaptureSession. Each method acts
 * only on API 29 and above; below that it does nothing or returns null. Virtual children are
 * addressed relative to the host view's autofill id, which comes from A4_2.a. With that id, b
 * creates child ids, c builds a ViewStructure for a child wrapped in d_2, d and e report a
 * structure appearing or an id disappearing, f reports new text, and a reports a single fixed
 * virtual id as gone.
 */
package app.autofill.platform;

import R1.d_2;

import app.autofill.AutofillApi;

import android.os.Build;
import android.view.View;
import android.view.ViewStructure;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;

import app.util.A4_2;

import r0.g_2;

public final class ContentCaptureBridge implements g_2 {
    /**
     * Kept as Object, so the session type is only cast inside the API 29 checks.
     */
    public final Object session;
    public final View view;

    public ContentCaptureBridge(ContentCaptureSession session, View view) {
        this.session = session;
        this.view = view;
    }

    public final void a() {
        if (Build.VERSION.SDK_INT >= 29) {
            // Reports exactly one virtual id, Long.MIN_VALUE, under the host view's autofill id.
            AutofillApi.asContentCaptureSession(this.session).notifyViewsDisappeared(A4_2.a(this.view).autofillId(), new long[] { Long.MIN_VALUE });
        }
    }

    public final AutofillId b(long virtualId) {
        if (Build.VERSION.SDK_INT >= 29) {
            return AutofillApi.asContentCaptureSession(this.session).newAutofillId(A4_2.a(this.view).autofillId(), virtualId);
        }
        return null;
    }

    public final d_2 c(AutofillId id, long virtualId) {
        if (Build.VERSION.SDK_INT >= 29) {
            // The new structure is wrapped in d_2 with 3 as its first argument.
            return new d_2(3, AutofillApi.asContentCaptureSession(this.session).newVirtualViewStructure(id, virtualId));
        }
        return null;
    }

    public final void d(ViewStructure structure) {
        if (Build.VERSION.SDK_INT >= 29) {
            AutofillApi.asContentCaptureSession(this.session).notifyViewAppeared(structure);
        }
    }

    public final void e(AutofillId id) {
        if (Build.VERSION.SDK_INT >= 29) {
            AutofillApi.asContentCaptureSession(this.session).notifyViewDisappeared(id);
        }
    }

    public final void f(AutofillId id, String value) {
        if (Build.VERSION.SDK_INT >= 29) {
            ((ContentCaptureSession) this.session).notifyViewTextChanged(id, value);
        }
    }
}
