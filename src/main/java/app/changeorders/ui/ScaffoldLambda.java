/*
 * Bundles three unrelated callbacks, with kind fixed by the constructor that ran. Kind 0 replays
 * ChangeOrderTaskLineScreen.editTaskLine and kind 2 replays DeleteDialogs.showDeleteDialog. Kind 1
 * is a measure lambda laying out top bar, snackbar, FAB, bottom bar and main content slots. The
 * fields are shared across kinds, so their names fit only kind 0, and each branch casts them back
 * to what its constructor stored. In kind 1 the bars are measured first, the padding they imply is
 * published to the y4_2 holder, and only then is content measured and handed to w4_2.
 */
package app.changeorders.ui;

import Y.A4_2;
import Y.w4_2;
import Y.y4_2;
import Y.z4_2;

import app.account.cleanup.CascadeDeletePlanner;
import app.account.cleanup.DeleteDialogs;

public final class ScaffoldLambda implements E6.n_2 {
    public final int kind;
    public final Object title;
    public final Object subtitle;
    public final Object footer;
    public final Object hint;
    public final n6.f_2 onDismiss;
    public final Object topState;
    public final n6.f_2 mainState;
    public final int flags;

    /**
     * Kind 0 keeps only i2, as flags, which is passed unchanged as the last editTaskLine argument.
     */
    public ScaffoldLambda(String str, String str2, String str3, String str4, E6.a_2 function0, E6.k_2 valueCallback, E6.k_2 valueCallback2, int i, int i2) {
        this.kind = 0;
        this.title = str;
        this.subtitle = str2;
        this.footer = str3;
        this.hint = str4;
        this.onDismiss = function0;
        this.topState = valueCallback;
        this.mainState = valueCallback2;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                String str = (String) this.title;
                String str2 = (String) this.subtitle;
                String str3 = (String) this.footer;
                String str4 = (String) this.hint;
                E6.a_2 function0 = (E6.a_2) this.onDismiss;
                E6.k_2 valueCallback = (E6.k_2) this.topState;
                E6.k_2 valueCallback2 = (E6.k_2) this.mainState;
                b0.m_2 composer = (b0.m_2) obj;
                ((Number) obj2).intValue();
                // Kind 0 always passes b0.s_2.C(1), whatever flags holds.
                ChangeOrderTaskLineScreen.editTaskLine(str, str2, str3, str4, function0, valueCallback, valueCallback2, composer, b0.s_2.C(1), this.flags);
                return n6.F_2.a;
            case 1:
                // Measures the scaffold slots, publishes the content padding and places everything.
                z.R0 insets = (z.R0) this.title;
                E6.n_2 topBar = (E6.n_2) this.subtitle;
                E6.n_2 snackbar = (E6.n_2) this.footer;
                E6.n_2 fab = (E6.n_2) this.hint;
                E6.n_2 bottomBar = (E6.n_2) this.onDismiss;
                y4_2 paddingState = (y4_2) this.topState;
                E6.n_2 content = (E6.n_2) this.mainState;
                N0.v0_2 scope = (N0.v0_2) obj;
                m1.a_2 constraints = (m1.a_2) obj2;
                float fabSpacing = z4_2.a;
                int layoutWidth = m1.a_2.h(constraints.a);
                int layoutHeight = m1.a_2.g(constraints.a);
                // looseConstraints is shared by the top bar, bottom bar and content. The snackbar
                // and FAB get it further offset by the negative insets: for example, left 16,
                // right 8 and bottom 24 give offsets of -24 and -24.
                long looseConstraints = m1.a_2.a(constraints.a, 0, 0, 0, 0, 10);
                int leftInset = insets.d(scope, scope.getLayoutDirection());
                int rightInset = insets.b(scope, scope.getLayoutDirection());
                int bottomInset = insets.c(scope);
                // Order matters here: the top bar, snackbar, FAB and bottom bar are all measured
                // before content, because the content padding below depends on their sizes.
                N0.i0_2 topBarPlaceable = ((N0.Q_2) o6.o_2.J(scope.q0(A4_2.TopBar, topBar))).B(looseConstraints);
                N0.Q_2 snackbarMeasurable = (N0.Q_2) o6.o_2.J(scope.q0(A4_2.Snackbar, snackbar));
                int horizontalOffset = -leftInset - rightInset;
                int verticalOffset = -bottomInset;
                N0.i0_2 snackbarPlaceable = snackbarMeasurable.B(m1.b_2.i(horizontalOffset, verticalOffset, looseConstraints));
                N0.i0_2 fabPlaceable = ((N0.Q_2) o6.o_2.J(scope.q0(A4_2.Fab, fab))).B(m1.b_2.i(horizontalOffset, verticalOffset, looseConstraints));
                int fabWidth = fabPlaceable.e;
                int fabPosition = this.flags;
                C1.k_2 fabPlacement;
                // A FAB that measures 0 by 0 is treated as absent. fabPlacement stays null, which
                // later makes fabOffset null and lets the snackbar fall back to the bottom bar or
                // the inset.
                if (fabWidth == 0 && fabPlaceable.h == 0) {
                    fabPlacement = null;
                } else {
                    int fabHeight = fabPlaceable.h;
                    int startSpacing;
                    int fabLeft;
                    int endSpacing;
                    // In LTR, fabPosition 0 places the FAB against the left edge and 2 or 3
                    // against the right edge; both are mirrored in RTL. Any other value centres it
                    // between the insets. Example with width 400, FAB 56, l0 spacing 16 and zero
                    // insets: position 0 gives 16, position 2 gives 400 - 16 - 56 = 328, and
                    // centred gives (400 - 56) / 2 = 172.
                    if (fabPosition == 0) {
                        if (scope.getLayoutDirection() == m1.m_2.Ltr) {
                            startSpacing = scope.l0(fabSpacing);
                            fabLeft = startSpacing + leftInset;
                        } else {
                            endSpacing = scope.l0(fabSpacing);
                            fabLeft = layoutWidth - endSpacing - fabWidth - rightInset;
                        }
                    } else if (fabPosition != 2 && fabPosition != 3) {
                        fabLeft = (layoutWidth - fabWidth + leftInset - rightInset) / 2;
                    } else if (scope.getLayoutDirection() != m1.m_2.Ltr) {
                        startSpacing = scope.l0(fabSpacing);
                        fabLeft = startSpacing + leftInset;
                    } else {
                        endSpacing = scope.l0(fabSpacing);
                        fabLeft = layoutWidth - endSpacing - fabWidth - rightInset;
                    }
                    fabPlacement = new C1.k_2();
                    fabPlacement.a = fabLeft;
                    fabPlacement.b = fabHeight;
                }
                N0.i0_2 bottomBarPlaceable = ((N0.Q_2) o6.o_2.J(scope.q0(A4_2.BottomBar, bottomBar))).B(looseConstraints);
                int bottomBarWidth = bottomBarPlaceable.e;
                int snackbarOffset = 0;
                int bottomBarEmpty;
                // bottomBarEmpty is 1 only when the bottom bar measured 0 by 0; any nonzero width
                // or height counts as a present bar.
                if (bottomBarWidth == 0 && bottomBarPlaceable.h == 0) {
                    bottomBarEmpty = 1;
                } else {
                    bottomBarEmpty = 0;
                }
                Integer fabOffset;
                if (fabPlacement != null) {
                    int placementHeight = fabPlacement.b;
                    int offset;
                    int spacing;
                    // With a present bottom bar and fabPosition other than 3, fabOffset is bar
                    // height + FAB height + spacing; otherwise it is spacing + FAB height + bottom
                    // inset. Example: bar 80, FAB 56 and spacing 16 give 152; with no bar and
                    // inset 24 it gives 96.
                    if (bottomBarEmpty == 0 && fabPosition != 3) {
                        offset = bottomBarPlaceable.h + placementHeight;
                        spacing = scope.l0(fabSpacing);
                    } else {
                        offset = scope.l0(fabSpacing) + placementHeight;
                        spacing = insets.c(scope);
                    }
                    fabOffset = spacing + offset;
                } else {
                    fabOffset = null;
                }
                int snackbarHeight = snackbarPlaceable.h;
                // A zero-height snackbar keeps snackbarOffset at 0. Otherwise the snackbar height
                // is added to fabOffset when there is a FAB, else to the bar height, else to the
                // bottom inset. Example: no FAB, bar 80 and snackbar 48 give 128.
                if (snackbarHeight != 0) {
                    int baseOffset;
                    if (fabOffset != null) {
                        baseOffset = fabOffset;
                    } else {
                        Integer bottomBarHeight = bottomBarPlaceable.h;
                        if (bottomBarEmpty != 0) {
                            bottomBarHeight = null;
                        }
                        baseOffset = bottomBarHeight != null ? bottomBarHeight.intValue() : insets.c(scope);
                    }
                    snackbarOffset = baseOffset + snackbarHeight;
                }
                z.c0_2 insetsPadding = new z.c0_2(insets, scope);
                // Top padding falls back to insetsPadding.c() only for a 0 by 0 top bar, and
                // bottom padding to insetsPadding.b() only for an empty bottom bar. Otherwise each
                // is the bar height passed through scope.S.
                float topPadding = topBarPlaceable.e == 0 && topBarPlaceable.h == 0 ? insetsPadding.c() : scope.S(topBarPlaceable.h);
                float bottomPadding = bottomBarEmpty != 0 ? insetsPadding.b() : scope.S(bottomBarPlaceable.h);
                float startPadding = z.e_2.m(insetsPadding, scope.getLayoutDirection());
                float endPadding = z.e_2.l(insetsPadding, scope.getLayoutDirection());
                z.v0_2 contentPadding = new z.v0_2(startPadding, topPadding, endPadding, bottomPadding);
                // Published before MainContent is measured, so content composed in this pass sees
                // padding derived from this pass's bar sizes.
                paddingState.a.setValue(contentPadding);
                N0.i0_2 contentPlaceable = ((N0.Q_2) o6.o_2.J(scope.q0(A4_2.MainContent, content))).B(looseConstraints);
                int width;
                int height;
                // width and height are the incoming layoutWidth and layoutHeight, so the scaffold
                // fills its constraints. w4_2 receives every placeable and the computed offsets
                // for placement.
                w4_2 placement = new w4_2(contentPlaceable, topBarPlaceable, snackbarPlaceable, width = layoutWidth, insets, scope, height = layoutHeight, snackbarOffset, bottomBarPlaceable, fabPlacement, fabPlaceable, fabOffset);
                return scope.E(width, height, o6.x_2.e, placement);
            default:
                String str5 = (String) this.title;
                String str6 = (String) this.subtitle;
                String str7 = (String) this.footer;
                String str8 = (String) this.hint;
                CascadeDeletePlanner cascadeDeletePlanner = (CascadeDeletePlanner) this.topState;
                E6.a_2 function02 = (E6.a_2) this.onDismiss;
                E6.a_2 function03 = (E6.a_2) this.mainState;
                b0.m_2 composer2 = (b0.m_2) obj;
                ((Number) obj2).intValue();
                // Kind 2 ORs 1 into flags before b0.s_2.C, unlike kind 0, which passes a constant.
                DeleteDialogs.showDeleteDialog(str5, str6, str7, str8, cascadeDeletePlanner, function02, function03, composer2, b0.s_2.C(this.flags | 1));
                return n6.F_2.a;
        }
    }

    /**
     * Kind 1 stores the FAB position in flags, the padding holder in topState and the content
     * lambda in mainState.
     */
    public ScaffoldLambda(z.R0 r0, E6.n_2 function2, E6.n_2 function22, E6.n_2 function23, int i, E6.n_2 function24, y4_2 paddingState, E6.n_2 function25) {
        this.kind = 1;
        this.title = r0;
        this.subtitle = function2;
        this.footer = function22;
        this.hint = function23;
        this.flags = i;
        this.onDismiss = function24;
        this.topState = paddingState;
        this.mainState = function25;
    }

    /**
     * Kind 2 puts the planner in topState and its two callbacks in onDismiss and mainState.
     */
    public ScaffoldLambda(String str, String str2, String str3, String str4, CascadeDeletePlanner cascadeDeletePlanner, E6.a_2 function0, E6.a_2 function02, int i) {
        this.kind = 2;
        this.title = str;
        this.subtitle = str2;
        this.footer = str3;
        this.hint = str4;
        this.topState = cascadeDeletePlanner;
        this.onDismiss = function0;
        this.mainState = function02;
        this.flags = i;
    }
}
