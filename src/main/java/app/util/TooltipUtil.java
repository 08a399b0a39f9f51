/*
 * Two separate helpers. One unions the name collections of D7.p_2 elements. The other sets a
 * tooltip through k.A0_2 on API 26 and above, and otherwise through k.C0_2 objects tied to the
 * view.
 */
package app.util;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import java.util.HashSet;

public abstract class TooltipUtil {
    // Returns null as soon as one element yields no names.
    public static final HashSet unionOfSets(Iterable sets) {
        HashSet union = new HashSet<>();
        for (D7.p_2 scope : (Iterable<D7.p_2>) sets) {
            Iterable names = (Iterable) scope.d();
            if (names == null) {
                return null;
            }
            // Names from each element are merged into one set, so duplicates across elements
            // appear once.
            o6.u_2.t(union, names);
        }
        return union;
    }

    public static void setTooltipText(View view, CharSequence tooltipText) {
        if (Build.VERSION.SDK_INT >= 26) {
            k.A0_2.a(view, tooltipText);
            return;
        }
        // Below API 26 the tooltip is driven by a handler attached to the view.
        k.C0_2 pending = k.C0_2.q;
        // A pending k.C0_2 bound to this same view is cleared before anything else, and one bound
        // to another view is left alone.
        if (pending != null && pending.e == view) {
            k.C0_2.b(null);
        }
        // TextUtils.isEmpty is true for null as well as for empty text, so both remove the
        // long-click and hover listeners and close an active handler bound to this view.
        if (TextUtils.isEmpty(tooltipText)) {
            k.C0_2 active = k.C0_2.r;
            if (active != null && active.e == view) {
                active.a();
            }
            view.setOnLongClickListener(null);
            view.setLongClickable(false);
            view.setOnHoverListener(null);
            return;
        }
        // A non-empty text gets a fresh k.C0_2 for the view, and the new object is not kept here.
        new k.C0_2(view, tooltipText);
    }
}
