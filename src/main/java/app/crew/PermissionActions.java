package app.crew;

import C0.J_2;
import C0.f_2;
import C0.g_2;
import C0.h;

import Y.A0_2;
import Y.d6_2;
import Y.z0_2;
import Y.z2_2;

import app.ui4.BreakButtonsContent;
import app.ui4.DismissSheetKt;
import app.ui4.MarkupIcons;
import app.ui4.SearchIcon;
import app.ui4.SwapIcons;

import b0.m_2;
import b0.r_2;

import n6.F_2;

import w0.Q_2;
import w0.t_2;

import E6.n_2;

/**
 * One shared class draws every small crew item: the id picks the icon or text drawn, and each
 * constant below holds one such id.
 */
public final class PermissionActions implements n_2 {
    public static final PermissionActions actionsSheet = new PermissionActions(0);
    public static final PermissionActions changeRoleDialog = new PermissionActions(1);
    public static final PermissionActions actionsIcon = new PermissionActions(2);
    public static final PermissionActions revokeAccessDialog = new PermissionActions(3);
    public static final PermissionActions personOffDialog = new PermissionActions(4);
    public static final PermissionActions resetPermissionsDialog = new PermissionActions(5);
    public static final PermissionActions resetWarningDialog = new PermissionActions(6);
    public static final PermissionActions firstNameLabel = new PermissionActions(7);
    public static final PermissionActions lastNameLabel = new PermissionActions(8);
    public static final PermissionActions emailLabel = new PermissionActions(9);
    public static final PermissionActions roleLabel = new PermissionActions(10);
    public static final PermissionActions changeRoleLabel = new PermissionActions(11);
    public static final PermissionActions newRoleLabel = new PermissionActions(12);
    public static final PermissionActions removeDialog = new PermissionActions(13);
    public static final PermissionActions searchCustomersLabel = new PermissionActions(14);
    public static final PermissionActions removeCrewLabel = new PermissionActions(15);
    /**
     * Fixed at construction; ids 0 to 14 have their own case, and any other value, including 15,
     * falls to the default case.
     */
    public final int id;

    public PermissionActions(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every case begins with the same guard. When the low two bits of the second argument
        // equal 2 (for example 6 & 3 == 2) and composer.F() returns true, only W() is called and
        // nothing is drawn.
        switch (this.id) {
            case 0: {
                m_2 composer = (m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((r_2) composer).F()) {
                    ((r_2) composer).W();
                    return F_2.a;
                }
                // Only the icon cases 0 and 13 pass a description string; cases 2, 4 and the
                // default pass null.
                z2_2.b(MarkupIcons.getMoreVertIcon(), "Actions", null, 0L, composer, 48, 12);
                return F_2.a;
            }
            case 1: {
                m_2 composer = (m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((r_2) composer).F()) {
                    ((r_2) composer).W();
                    return F_2.a;
                }
                // Case 11 draws the same "Change Role" text, so these two ids render identically.
                d6_2.b("Change Role", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                return F_2.a;
            }
            case 2: {
                m_2 composer = (m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((r_2) composer).F()) {
                    ((r_2) composer).W();
                    return F_2.a;
                }
                z2_2.b(SwapIcons.getSwapIcon(), null, null, 0L, composer, 48, 12);
                return F_2.a;
            }
            case 3: {
                m_2 composer = (m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((r_2) composer).F()) {
                    ((r_2) composer).W();
                    return F_2.a;
                }
                // Unlike the other text cases, this one reads its colour from the composer via
                // A0_2.a, and the last argument is 262138 where the others pass 262142.
                d6_2.b("Revoke Access", null, ((z0_2) ((r_2) composer).k(A0_2.a)).w, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262138);
                return F_2.a;
            }
            case 4: {
                m_2 composer = (m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((r_2) composer).F()) {
                    ((r_2) composer).W();
                    return F_2.a;
                }
                // Builds the person-off icon once and caches it
                g_2 cachedIcon = DismissSheetKt.cachedIcon;
                // The vector lives in a static field of DismissSheetKt, so every reader of that
                // field shares this one instance. The path is rebuilt only while the field is
                // null.
                if (cachedIcon == null) {
                    // The viewport is 24 by 24 units, so the path coordinates below are in that
                    // space.
                    f_2 imageVectorBuilder = new f_2("Filled.PersonOff", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int defaultFillType = J_2.a;
                    Q_2 solidColor = new Q_2(t_2.b);
                    h pathBuilder = new h(0, false);
                    pathBuilder.o(8.65f, 5.82f);
                    pathBuilder.h(9.36f, 4.72f, 10.6f, 4.0f, 12.0f, 4.0f);
                    pathBuilder.i(2.21f, 0.0f, 4.0f, 1.79f, 4.0f, 4.0f);
                    pathBuilder.i(0.0f, 1.4f, -0.72f, 2.64f, -1.82f, 3.35f);
                    pathBuilder.m(8.65f, 5.82f);
                    pathBuilder.g();
                    pathBuilder.o(20.0f, 17.17f);
                    pathBuilder.i(-0.02f, -1.1f, -0.63f, -2.11f, -1.61f, -2.62f);
                    pathBuilder.i(-0.54f, -0.28f, -1.13f, -0.54f, -1.77f, -0.76f);
                    pathBuilder.m(20.0f, 17.17f);
                    pathBuilder.g();
                    pathBuilder.o(21.19f, 21.19f);
                    pathBuilder.m(2.81f, 2.81f);
                    pathBuilder.m(1.39f, 4.22f);
                    pathBuilder.n(8.89f, 8.89f);
                    pathBuilder.i(-1.81f, 0.23f, -3.39f, 0.79f, -4.67f, 1.45f);
                    pathBuilder.h(4.61f, 15.07f, 4.0f, 16.1f, 4.0f, 17.22f);
                    pathBuilder.s(20.0f);
                    pathBuilder.l(13.17f);
                    pathBuilder.n(2.61f, 2.61f);
                    pathBuilder.m(21.19f, 21.19f);
                    pathBuilder.g();
                    // The path must be added before b() builds the vector, or the cached icon
                    // would be built without it.
                    f_2.a(imageVectorBuilder, pathBuilder.a, solidColor);
                    cachedIcon = imageVectorBuilder.b();
                    // Stored only after it is fully built, so later calls skip the path code.
                    DismissSheetKt.cachedIcon = cachedIcon;
                }
                // This call passes 4 instead of 12 and a tint taken from the composer via A0_2.a.
                z2_2.b(cachedIcon, null, null, ((z0_2) ((r_2) composer).k(A0_2.a)).w, composer, 48, 4);
                return F_2.a;
            }
            case 5: {
                m_2 composer = (m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((r_2) composer).F()) {
                    ((r_2) composer).W();
                    return F_2.a;
                }
                d6_2.b("Reset Permissions?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                return F_2.a;
            }
            case 6: {
                m_2 composer = (m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((r_2) composer).F()) {
                    ((r_2) composer).W();
                    return F_2.a;
                }
                d6_2.b("This will reset all role permissions to their default values. Any custom changes will be lost.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                return F_2.a;
            }
            case 7: {
                m_2 composer = (m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((r_2) composer).F()) {
                    ((r_2) composer).W();
                    return F_2.a;
                }
                d6_2.b("First name", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                return F_2.a;
            }
            case 8: {
                m_2 composer = (m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((r_2) composer).F()) {
                    ((r_2) composer).W();
                    return F_2.a;
                }
                d6_2.b("Last name", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                return F_2.a;
            }
            case 9: {
                m_2 composer = (m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((r_2) composer).F()) {
                    ((r_2) composer).W();
                    return F_2.a;
                }
                d6_2.b("Email address", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                return F_2.a;
            }
            case 10: {
                m_2 composer = (m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((r_2) composer).F()) {
                    ((r_2) composer).W();
                    return F_2.a;
                }
                d6_2.b("Role", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                return F_2.a;
            }
            case 11: {
                m_2 composer = (m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((r_2) composer).F()) {
                    ((r_2) composer).W();
                    return F_2.a;
                }
                d6_2.b("Change Role", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                return F_2.a;
            }
            case 12: {
                m_2 composer = (m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((r_2) composer).F()) {
                    ((r_2) composer).W();
                    return F_2.a;
                }
                d6_2.b("New Role", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                return F_2.a;
            }
            case 13: {
                m_2 composer = (m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((r_2) composer).F()) {
                    ((r_2) composer).W();
                    return F_2.a;
                }
                z2_2.b(BreakButtonsContent.getRemoveIcon(), "Remove", null, 0L, composer, 48, 12);
                return F_2.a;
            }
            case 14: {
                m_2 composer = (m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((r_2) composer).F()) {
                    ((r_2) composer).W();
                    return F_2.a;
                }
                d6_2.b("Search customers", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                return F_2.a;
            }
            // Reached by removeCrewLabel (15) and by any unknown id, so all of them draw the
            // search icon.
            default: {
                m_2 composer = (m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((r_2) composer).F()) {
                    ((r_2) composer).W();
                    return F_2.a;
                }
                z2_2.b(SearchIcon.getSearchIcon(), null, null, 0L, composer, 48, 12);
                return F_2.a;
            }
        }
    }
}
