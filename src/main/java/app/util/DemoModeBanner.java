package app.util;

import Y.M6_2;
import Y.N6_2;
import Y.d6_2;
import app.actions.ButtonAction;
import app.callbacks.TourStepHandler;
import app.help.DatabaseFlags;

import java.util.Collection;

/**
 * Banner stating that sample data is being explored. Renders nothing unless
 * {@link DatabaseFlags#isResetEnabled()}. When {@link DatabaseFlags#isInviteEnabled()}
 * and a tab callback is given, also shows a "Go to your [X] \u2192" link that selects
 * the tab matching the current route.
 */
public abstract class DemoModeBanner {

    /**
     * $changed carries the caller's bits for currentRoute and onSelectTab; it is passed on
     * unchanged to the restart handlers.
     */
    public static final void DemoModeBanner(String currentRoute, E6.k_2 onSelectTab, b0.m_2 composer, int $changed) {
        b0.r_2 $composer = (b0.r_2) composer;
        $composer.e0(-1958692526);
        // currentRoute gets 4 if changed, else 2; onSelectTab gets 32 if changed, else 16.
        // Example: new route, same callback gives 4 | 16 = 20.
        int $dirty = ($composer.g(currentRoute) ? 4 : 2) | $changed | ($composer.i(onSelectTab) ? 32 : 16);
        // 0x13 keeps bits 0, 1 and 4. A value of 18 (2 | 16) means both arguments are unchanged
        // with bit 0 clear, and only then can the body be skipped.
        if (($dirty & 0x13) == 18 && $composer.F()) {
            $composer.W();
        } else {
            // With reset disabled nothing is drawn, but a restart handler (tag 6) is still
            // registered so a later pass can check again.
            if (!DatabaseFlags.isResetEnabled()) {
                b0.r0_2 skippedScope = $composer.u();
                if (skippedScope != null) {
                    skippedScope.d = new TourStepHandler(currentRoute, onSelectTab, $changed, 6);
                    return;
                }
                return;
            }
            p0.o_2 companion = p0.o_2.a;
            p0.r_2 modifier = z.H0_2.d(companion, 1.0F);
            // Outer full-width column holding the banner box and the optional link box.
            z.w_2 columnMeasurePolicy = z.v_2.a(z.k_2.c, p0.c_2.s, $composer, 0);
            int currentCompositeKeyHash = Long.hashCode($composer.T);
            b0.m0_2 currentCompositionLocalMap = $composer.m();
            p0.r_2 materialized = p0.a_2.c($composer, modifier);
            P0.g_2.a.getClass();
            P0.e_2 nodeFactory = P0.f_2.b;
            // Every node below is set up in the same fixed order: measure policy, locals, key
            // hash, then modifier.
            $composer.g0();
            if ($composer.S) {
                $composer.l(nodeFactory);
            } else {
                $composer.q0();
            }
            P0.d_2 setMeasurePolicy = P0.f_2.f;
            b0.s_2.z(setMeasurePolicy, $composer, columnMeasurePolicy);
            P0.d_2 setLocalMap = P0.f_2.e;
            b0.s_2.z(setLocalMap, $composer, currentCompositionLocalMap);
            Integer keyHash = currentCompositeKeyHash;
            P0.d_2 setCompositeKeyHash = P0.f_2.g;
            b0.s_2.p($composer, keyHash, setCompositeKeyHash);
            P0.c_2 onKeyHashSet = P0.f_2.h;
            b0.s_2.v($composer, onKeyHashSet);
            P0.d_2 setModifier = P0.f_2.d;
            b0.s_2.z(setModifier, $composer, materialized);
            p0.r_2 fillWidth = z.H0_2.d(companion, 1.0F);
            // 4294942720 is 0xFFFFA000 in hex.
            long bannerColor = w0.A_2.d(4294942720L);
            w0.K_2 backgroundShape = w0.A_2.b;
            p0.r_2 background = t.n_2.f(fillWidth, bannerColor, backgroundShape);
            // The same padding value is used for the banner and the link.
            float padding = 16;
            p0.r_2 bannerModifier = z.e_2.C(background, padding, 6);
            p0.j_2 center = p0.c_2.k;
            N0.S_2 boxMeasurePolicy = z.q_2.d(center, false);
            int currentCompositeKeyHash2 = Long.hashCode($composer.T);
            b0.m0_2 currentCompositionLocalMap2 = $composer.m();
            p0.r_2 materialized2 = p0.a_2.c($composer, bannerModifier);
            $composer.g0();
            if ($composer.S) {
                $composer.l(nodeFactory);
            } else {
                $composer.q0();
            }
            b0.s_2.z(setMeasurePolicy, $composer, boxMeasurePolicy);
            b0.s_2.z(setLocalMap, $composer, currentCompositionLocalMap2);
            app.util.M_2.u(currentCompositeKeyHash2, $composer, setCompositeKeyHash, $composer, onKeyHashSet);
            b0.s_2.z(setModifier, $composer, materialized2);
            b0.T0_2 localTypography = N6_2.a;
            a1.N_2 textStyle = ((M6_2) $composer.k(localTypography)).n;
            e1.k_2 fontWeight = e1.k_2.l;
            long textColor = w0.t_2.c;
            // The trailing 1573254 differs from the link text's 1573248 by 6, that is bits 1 and
            // 2.
            d6_2.b("DEMO MODE. Exploring with sample data", null, textColor, 0L, null, fontWeight, null, 0L, null, null, 0L, 0,
                    false, 0, 0, textStyle, $composer, 1573254, 0, 131002);
            $composer.q(true);
            $composer.c0(-925773754);
            // The link needs both the invite flag and a callback; a null onSelectTab leaves only
            // the banner text.
            if (DatabaseFlags.isInviteEnabled() && onSelectTab != null) {
                // Maps the current route to the tab key and label of the matching section.
                n6.l_2 tabPair;
                // A null route, "home" and routes matching "help" get no link. Tests below run top
                // to bottom and the first hit wins, so "settings/rooms" must stay ahead of
                // "settings".
                if (currentRoute != null && !currentRoute.equals("home") && !W7.y_2.q(currentRoute, "help", false)) {
                    if (W7.y_2.q(currentRoute, "customer", false) || W7.y_2.q(currentRoute, "job/", false)
                            || W7.y_2.q(currentRoute, "doc/", false) || W7.y_2.q(currentRoute, "estimate/", false)
                            || W7.y_2.q(currentRoute, "invoice/", false) || W7.y_2.q(currentRoute, "ralvaTra", false)
                            || W7.y_2.q(currentRoute, "approvedReview", false)
                            || W7.y_2.q(currentRoute, "changeOrder", false) || W7.y_2.q(currentRoute, "purchase", false)
                            || W7.y_2.q(currentRoute, "payment", false) || W7.y_2.q(currentRoute, "addJobTask", false)
                            || W7.y_2.q(currentRoute, "addJobMaterial", false)) {
                        // All customer, job and document routes lead to the Customers tab.
                        tabPair = new n6.l_2("customers", "Customers");
                    } else if (W7.y_2.q(currentRoute, "pricing/", false)) {
                        tabPair = new n6.l_2("pricing", "Pricing Catalog");
                    } else if (W7.y_2.q(currentRoute, "materials/common", false)) {
                        tabPair = new n6.l_2("materials", "Materials Catalog");
                    } else if (W7.y_2.q(currentRoute, "inventory", false)
                            || W7.y_2.q(currentRoute, "materials/inventory", false)) {
                        tabPair = new n6.l_2("inventory", "Inventory");
                    } else if (W7.y_2.q(currentRoute, "outbox", false)) {
                        tabPair = new n6.l_2("outbox", "Document Outbox");
                    } else if (W7.y_2.q(currentRoute, "user/", false)) {
                        tabPair = new n6.l_2("user", "User Details");
                    } else if (W7.y_2.q(currentRoute, "settings/rooms", false)) {
                        tabPair = new n6.l_2("rooms", "Room Manager");
                    } else if (W7.y_2.q(currentRoute, "cutList", false)) {
                        tabPair = new n6.l_2("cutwright", "CutWright");
                    } else if (W7.y_2.q(currentRoute, "schedule", false)) {
                        tabPair = new n6.l_2("schedule", "Schedule");
                    } else if (W7.y_2.q(currentRoute, "timeclock", false)) {
                        tabPair = new n6.l_2("timeclock", "Time Clock");
                    } else if (W7.y_2.q(currentRoute, "licensing", false)) {
                        tabPair = new n6.l_2("licensing", "Crew Management");
                    } else if (W7.y_2.q(currentRoute, "settings", false)) {
                        tabPair = new n6.l_2("settings", "Settings");
                    } else {
                        // Routes not listed get no link.
                        tabPair = null;
                    }
                } else {
                    tabPair = null;
                }
                if (tabPair != null) {
                    // goTab is the key handed to onSelectTab; goLabel is only displayed.
                    String goTab = (String) tabPair.e;
                    String goLabel = (String) tabPair.h;
                    // 4279858898 is 0xFF1976D2 in hex.
                    p0.r_2 linkBackground = t.n_2.f(z.H0_2.d(companion, 1.0F), w0.A_2.d(4279858898L), backgroundShape);
                    $composer.c0(-925762290);
                    // Rebuilt when onSelectTab changed (bits 4-6 equal 32) or goTab changed. The
                    // non-short-circuit | makes the goTab check run every time.
                    boolean invalid = ($dirty & 0x70) == 32 | $composer.g(goTab);
                    Object remembered = $composer.Q();
                    // b0.l_2.a is the empty-slot marker, so the first pass always builds the
                    // action.
                    if (invalid || remembered == b0.l_2.a) {
                        remembered = new ButtonAction(15, onSelectTab, goTab);
                        $composer.n0(remembered);
                    }
                    E6.a_2 onClick = (E6.a_2) remembered;
                    $composer.q(false);
                    p0.r_2 linkModifier = z.e_2.C(t.n_2.j(linkBackground, false, null, onClick, 15), padding, 8);
                    N0.S_2 boxMeasurePolicy2 = z.q_2.d(center, false);
                    int currentCompositeKeyHash3 = Long.hashCode($composer.T);
                    b0.m0_2 currentCompositionLocalMap3 = $composer.m();
                    p0.r_2 materialized3 = p0.a_2.c($composer, linkModifier);
                    $composer.g0();
                    if ($composer.S) {
                        $composer.l(nodeFactory);
                    } else {
                        $composer.q0();
                    }
                    b0.s_2.z(setMeasurePolicy, $composer, boxMeasurePolicy2);
                    b0.s_2.z(setLocalMap, $composer, currentCompositionLocalMap3);
                    app.util.M_2.u(currentCompositeKeyHash3, $composer, setCompositeKeyHash, $composer, onKeyHashSet);
                    b0.s_2.z(setModifier, $composer, materialized3);
                    // The link text ends in U+2192.
                    d6_2.b("Go to your " + goLabel + " \u2192", null, textColor, 0L, null, fontWeight, null, 0L, null, null,
                            0L, 0, false, 0, 0, ((M6_2) $composer.k(localTypography)).n, $composer, 1573248, 0, 131002);
                    $composer.q(true);
                }
            }
            $composer.q(false);
            $composer.q(true);
        }
        // Reached after both the skip and the full render paths; the reset-disabled path returns
        // earlier with its own tag 6 handler.
        b0.r0_2 scope = $composer.u();
        if (scope != null) {
            scope.d = new TourStepHandler(currentRoute, onSelectTab, $changed, 7);
        }
    }

    // Bit 0 of the mask selects the default filter.
    public static Collection collectDefault(D7.r_2 scope, D7.f_2 filter, int mask) {
        // Other mask bits are ignored; with bit 0 set the passed filter is never used.
        D7.f_2 effectiveFilter = (mask & 1) != 0 ? D7.f_2.m : filter;
        // Reading the static field forces D7.p_2 to initialize before f runs.
        D7.p_2.a.getClass();
        return scope.f(effectiveFilter, D7.m_2.h);
    }
}
