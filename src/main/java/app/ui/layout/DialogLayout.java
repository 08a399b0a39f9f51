/*
 * A container view for dialog content that centers one child, sizes itself from that child and
 * renders the composable held in content. Measuring in h limits the child to the available space
 * minus padding, and g then centers it. While insetsHandled is false, a and the InsetsListener
 * hooked up in the constructor shrink incoming insets by the gaps between the child and this
 * view's edges. The public flags fullscreen and insetsHandled steer both measuring and inset
 * handling. Only the child at index 0 is ever read.
 */
package app.ui.layout;

import C1.F_2;
import C1.k0_2;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;

import b0.h0_2;
import b0.r0_2;

import java.lang.reflect.Field;

public final class DialogLayout extends Q0.a_2 implements C1.l_2 {
    public boolean _dismissOnBackPress;
    public boolean fullscreen;
    public boolean insetsHandled;
    /**
     * The window this view sits in; h reads its height attribute and may add a flag to it and
     * resize it.
     */
    public final Window window;
    /**
     * Returned by getShouldCreateCompositionOnAttachedToWindow; it stays false until something
     * assigns it.
     */
    public boolean shouldCreateCompositionOnAttach;
    /**
     * Holds the composable function that b invokes with the composer; its first value comes from
     * p1.p_2.a.
     */
    public final h0_2 content = b0.s_2.r(p1.p_2.a);

    public DialogLayout(Context context, Window window) {
        super(context);
        this.window = window;
        // Reading F_2.a initializes that class before its helpers are used
        Field field = F_2.a;
        C1.z_2.g(this, this);
        // Hooks up an InsetsListener bound to this view; the listener reads insetsHandled and the
        // child's position whenever it is called.
        F_2.g(this, new InsetsListener(this));
    }

    @Override
    public final k0_2 a(View v, k0_2 insets) {
        // Gaps are clamped at zero, so a child that reaches past an edge adds nothing on that
        // side; a child spanning 20 to 380 in a 400-wide view gives left 20 and right 20, and
        // insets.a.m receives all four values.
        if (!insetsHandled) {
            View dialogContent = getChildAt(0);
            int left = Math.max(0, dialogContent.getLeft());
            int top = Math.max(0, dialogContent.getTop());
            int right = Math.max(0, getWidth() - dialogContent.getRight());
            int bottom = Math.max(0, getHeight() - dialogContent.getBottom());
            if (left != 0 || top != 0 || right != 0 || bottom != 0) {
                return insets.a.m(left, top, right, bottom);
            }
        }
        // When insets are already handled, or the child touches every edge, the insets pass
        // through unchanged.
        return insets;
    }

    @Override
    public final void b(b0.m_2 composer, int flags) {
        ((b0.r_2) composer).e0(1735448596);
        // changed is 4 when the composer's check on this instance returns true and 2 otherwise;
        // OR-ing it with flags gives the dirty bits that decide whether content runs or the group
        // is skipped through W.
        int changed = ((b0.r_2) composer).i(this) ? 4 : 2;
        int dirty = changed | flags;
        if (((b0.r_2) composer).T(dirty & 1, (dirty & 3) != 2)) {
            ((E6.n_2) content.getValue()).invoke(composer, 0);
        } else {
            ((b0.r_2) composer).W();
        }
        r0_2 endRestartGroup = ((b0.r_2) composer).u();
        if (endRestartGroup != null) {
            // Stores a restart block holding this view and the original flags, so the composer can
            // run this function again.
            endRestartGroup.d = new N0.B_2(this, flags, 7);
        }
    }

    @Override
    public final boolean getShouldCreateCompositionOnAttachedToWindow() {
        return shouldCreateCompositionOnAttach;
    }

    @Override
    public final void g(boolean changed, int l, int t, int r, int b) {
        View child = getChildAt(0);
        if (child == null) {
            return;
        }
        int width = child.getMeasuredWidth();
        int height = child.getMeasuredHeight();
        // Centers the child in the space left after padding: with r - l = 400, width 300 and
        // padding 10 on each side, childLeft = 10 + (400 - 300 - 20) / 2 = 50. Integer division
        // drops an odd pixel, and a child wider than the space lands left of the padding.
        int childLeft = getPaddingLeft() + ((r - l - width - (getPaddingLeft() + getPaddingRight())) / 2);
        int childTop = getPaddingTop() + ((b - t - height - (getPaddingTop() + getPaddingBottom())) / 2);
        int childRight = childLeft + width;
        int childBottom = childTop + height;
        child.layout(childLeft, childTop, childRight, childBottom);
    }

    @Override
    public final void h(int widthMeasureSpec, int heightMeasureSpec) {
        View child = getChildAt(0);
        if (child == null) {
            // With no child, measuring falls back to the superclass.
            super.h(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int parentWidthPadded = getPaddingLeft() + getPaddingRight();
        int parentHeightPadded = getPaddingTop() + getPaddingBottom();
        int availableWidth = MeasureSpec.getSize(widthMeasureSpec);
        int availableHeight = MeasureSpec.getSize(heightMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        Window window = this.window;
        int maxHeight = availableHeight;
        // The height limit changes only for an AT_MOST spec on a window that is not fullscreen and
        // whose height is WRAP_CONTENT (-2). While insets are unhandled, one extra pixel lets the
        // child report more than the available height, which the check after measuring detects.
        // Otherwise a version-specific helper sets the limit below API 32.
        if (heightSpecMode == Integer.MIN_VALUE && !fullscreen && window.getAttributes().height == -2) {
            maxHeight = !insetsHandled ? availableHeight + 1 : Build.VERSION.SDK_INT < 30 ? p1.l_2.a.a(window) : Build.VERSION.SDK_INT < 32 ? p1.n_2.a.a(window) : availableHeight;
        }
        int constrainedWidth = availableWidth - parentWidthPadded;
        int dialogWidth = constrainedWidth < 0 ? 0 : constrainedWidth;
        int constrainedHeight = maxHeight - parentHeightPadded;
        if (constrainedHeight < 0) {
            constrainedHeight = 0;
        }
        int widthMeasureSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        // An UNSPECIFIED spec (mode 0) passes through unchanged; any other mode becomes AT_MOST
        // with the size minus padding, which was clamped at zero above.
        int widthMeasureSpec1 = widthMeasureSpecMode != 0 ? MeasureSpec.makeMeasureSpec(dialogWidth, Integer.MIN_VALUE) : widthMeasureSpec;
        int heightMeasureSpec1 = heightSpecMode != 0 ? MeasureSpec.makeMeasureSpec(constrainedHeight, Integer.MIN_VALUE) : heightMeasureSpec;
        child.measure(widthMeasureSpec1, heightMeasureSpec1);
        // AT_MOST caps the child plus padding at the available size, EXACTLY takes the available
        // size, and UNSPECIFIED takes the child plus padding; with AT_MOST, 800 available, a 700
        // child and 20 padding, the result is 720.
        int measuredWidth = widthMeasureSpecMode == Integer.MIN_VALUE
                ? Math.min(availableWidth, child.getMeasuredWidth() + parentWidthPadded)
                : widthMeasureSpecMode == 1073741824
                ? availableWidth
                : child.getMeasuredWidth() + parentWidthPadded;
        int measuredHeight = heightSpecMode == Integer.MIN_VALUE
                ? Math.min(availableHeight, child.getMeasuredHeight() + parentHeightPadded)
                : heightSpecMode == 1073741824
                ? availableHeight
                : child.getMeasuredHeight() + parentHeightPadded;
        setMeasuredDimension(measuredWidth, measuredHeight);
        // If a wrap-content window's content still needs more height than is available while
        // insets are unhandled, the window gets a flag and, unless fullscreen, is set to
        // MATCH_PARENT in both directions so that later passes get the full area.
        if (!insetsHandled
                && child.getMeasuredHeight() + parentHeightPadded > availableHeight
                && window.getAttributes().height == -2) {
            window.addFlags(Integer.MIN_VALUE);
            if (!fullscreen) {
                window.setLayout(-1, -1);
            }
        }
    }
}
