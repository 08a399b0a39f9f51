/*
 * Draws one toolbar or menu element per instance. invoke switches on the fixed variant. Variants 0
 * to 6 each call Y.z2_2.b with a vector and a description string, and every other variant calls
 * Y.d6_2.b with the "Search menu…" text. In any branch, the changed bits and the composer can lead
 * to a W() call instead. The eight shared constants are the only instances created here, and the
 * j0.d_2 holders elsewhere in this package wrap them.
 */
package app.navigation;

/** Icon and label content for toolbars and menus; {@link #variant} selects which one is drawn. */
public final class AppBarAction implements E6.n_2 {
    /**
     * Constants 0 to 6 map one to one onto switch cases; SearchMenu (7) has no case of its own and
     * reaches the default branch.
     */
    public static final AppBarAction OpenDrawer = new AppBarAction(0);
    public static final AppBarAction NavigateUp = new AppBarAction(1);
    public static final AppBarAction NewEvent = new AppBarAction(2);
    public static final AppBarAction SearchCustomers = new AppBarAction(3);
    public static final AppBarAction MoreMenu = new AppBarAction(4);
    public static final AppBarAction DismissSheet = new AppBarAction(5);
    public static final AppBarAction DismissDialog = new AppBarAction(6);
    public static final AppBarAction SearchMenu = new AppBarAction(7);
    /**
     * Read only by invoke; a value outside 0 to 6 falls through to the default branch, so any
     * other number also renders the search text.
     */
    public final int variant;

    public AppBarAction(int variant) {
        this.variant = variant;
    }

    /**
     * Returns n6.F_2.a from every branch, so callers get no value back; all work is the drawing
     * call or the W() call.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (variant) {
            case 0: {
                // Only the low two bits of changed are tested: with changed = 2 the branch asks
                // F() and may skip; with 0, 1 or 3 it always draws.
                int dirty = ((Number) changed).intValue();
                // Nothing changed and the composer may skip: jump to the end of the group.
                if (((dirty & 3) != 2) || !((b0.r_2) composer).F()) {
                    // Passes the vector from app.ui4.A0_2.b(), its description, null and 0L in the
                    // third and fourth arguments, and flags 48 and 12, as do variants 0 to 4.
                    Y.z2_2.b(app.ui4.A0_2.b(), "Open navigation drawer", null, 0L, (b0.m_2) composer, 48, 12);
                } else {
                    ((b0.r_2) composer).W();
                }
                return n6.F_2.a;
            }
            case 1: {
                int dirty = ((Number) changed).intValue();
                if (((dirty & 3) != 2) || !((b0.r_2) composer).F()) {
                    Y.z2_2.b(app.util.C4_2.g(), "Navigate up", null, 0L, (b0.m_2) composer, 48, 12);
                } else {
                    ((b0.r_2) composer).W();
                }
                return n6.F_2.a;
            }
            case 2: {
                int dirty = ((Number) changed).intValue();
                if (((dirty & 3) != 2) || !((b0.r_2) composer).F()) {
                    Y.z2_2.b(app.ui4.O_2.a(), "New Event", null, 0L, (b0.m_2) composer, 48, 12);
                } else {
                    ((b0.r_2) composer).W();
                }
                return n6.F_2.a;
            }
            case 3: {
                int dirty = ((Number) changed).intValue();
                if (((dirty & 3) != 2) || !((b0.r_2) composer).F()) {
                    Y.z2_2.b(app.ui4.P4_2.a(), "Search customers", null, 0L, (b0.m_2) composer, 48, 12);
                } else {
                    ((b0.r_2) composer).W();
                }
                return n6.F_2.a;
            }
            case 4: {
                int dirty = ((Number) changed).intValue();
                if (((dirty & 3) != 2) || !((b0.r_2) composer).F()) {
                    Y.z2_2.b(app.ui4.C0_2.b(), "More", null, 0L, (b0.m_2) composer, 48, 12);
                } else {
                    ((b0.r_2) composer).W();
                }
                return n6.F_2.a;
            }
            case 5: {
                int dirty = ((Number) changed).intValue();
                if (((dirty & 3) != 2) || !((b0.r_2) composer).F()) {
                    // Unlike variants 0 to 4, this supplies the third argument as
                    // z.H0_2.n(p0.o_2.a, 18) and the fourth as field z of the object the composer
                    // returns for Y.A0_2.a, with flags 432 and 0.
                    Y.z2_2.b(o5.a0_2.a(),
                            "Dismiss",
                            z.H0_2.n(p0.o_2.a, 18),
                            ((Y.z0_2) ((b0.r_2) composer).k(Y.A0_2.a)).z,
                            (b0.m_2) composer,
                            432,
                            0);
                } else {
                    ((b0.r_2) composer).W();
                }
                return n6.F_2.a;
            }
            case 6: {
                int dirty = ((Number) changed).intValue();
                if (((dirty & 3) != 2) || !((b0.r_2) composer).F()) {
                    // Identical call to variant 5, so DismissSheet and DismissDialog render the
                    // same Dismiss element.
                    Y.z2_2.b(o5.a0_2.a(),
                            "Dismiss",
                            z.H0_2.n(p0.o_2.a, 18),
                            ((Y.z0_2) ((b0.r_2) composer).k(Y.A0_2.a)).z,
                            (b0.m_2) composer,
                            432,
                            0);
                } else {
                    ((b0.r_2) composer).W();
                }
                return n6.F_2.a;
            }
            // Reached by SearchMenu and by any variant value above 6 or below 0.
            default: {
                int dirty = ((Number) changed).intValue();
                if (((dirty & 3) != 2) || !((b0.r_2) composer).F()) {
                    Y.d6_2.b("Search menu…",
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            (b0.m_2) composer,
                            6,
                            0,
                            262142);
                } else {
                    ((b0.r_2) composer).W();
                }
                return n6.F_2.a;
            }
        }
    }
}
