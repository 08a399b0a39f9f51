/*
 * Applies the same edge-gap rule as DialogLayout.a to inset callbacks. While the layout's
 * insetsHandled is false, it measures the gaps between the layout's first child and the layout's
 * edges, clamped at zero. If any gap is nonzero, it returns adjusted values; otherwise it returns
 * its input unchanged. m works on a k0_2 value, and n works on a G2.l_2 value.
 */
package app.ui.layout;

import C1.J_2;
import C1.U;
import C1.k0_2;

import android.view.View;

import java.util.List;

public final class InsetsListener extends J_2 {
    public final DialogLayout dialogLayout;

    public InsetsListener(DialogLayout dialogLayout) {
        super(1);
        this.dialogLayout = dialogLayout;
    }

    @Override
    public final k0_2 m(k0_2 insets, List types) {
        if (!dialogLayout.insetsHandled) {
            // The child is read fresh on each call, so the gaps follow the latest layout pass.
            View dialogContent = dialogLayout.getChildAt(0);
            int left = Math.max(0, dialogContent.getLeft());
            int top = Math.max(0, dialogContent.getTop());
            int right = Math.max(0, dialogLayout.getWidth() - dialogContent.getRight());
            int bottom = Math.max(0, dialogLayout.getHeight() - dialogContent.getBottom());
            if (left != 0 || top != 0 || right != 0 || bottom != 0) {
                return insets.a.m(left, top, right, bottom);
            }
        }
        return insets;
    }

    @Override
    public final G2.l_2 n(U v, G2.l_2 u) {
        if (!dialogLayout.insetsHandled) {
            View dialogContent = dialogLayout.getChildAt(0);
            int left = Math.max(0, dialogContent.getLeft());
            int top = Math.max(0, dialogContent.getTop());
            int right = Math.max(0, dialogLayout.getWidth() - dialogContent.getRight());
            int bottom = Math.max(0, dialogLayout.getHeight() - dialogContent.getBottom());
            if (left != 0 || top != 0 || right != 0 || bottom != 0) {
                // The four gaps are packed into one v1.b_2 and applied through k0_2.a to both u.h
                // and u.i, so both fields of the returned value shrink by the same amounts.
                v1.b_2 f = v1.b_2.b(left, top, right, bottom);
                return new G2.l_2(1, k0_2.a((v1.b_2) u.h, f.a, f.b, f.c, f.d),
                        k0_2.a((v1.b_2) u.i, f.a, f.b, f.c, f.d));
            }
        }
        return u;
    }
}
