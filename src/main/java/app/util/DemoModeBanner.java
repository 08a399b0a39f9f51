/*
 * Draws a full-width column holding a padded, coloured box with a bold centred label and, below
 * it, an optional clickable link box. Every node is built step by step through the Composer API.
 * The link's tab key and label come from a chain of prefix tests on the route, and its click
 * handler is remembered per callback and tab key. The reset-disabled exit ends the restart group
 * itself, while the skip and render paths share the registration at the end, so each pass ends the
 * group exactly once.
 */
package app.util;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.foundation.layout.Arrangement;
import Y.N6_2;
import Y.d6_2;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import app.actions.ButtonAction;
import app.help.DatabaseFlags;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Banner stating that sample data is being explored. Renders nothing unless
 * {@link DatabaseFlags#isResetEnabled()}. When {@link DatabaseFlags#isInviteEnabled()}
 * and a tab callback is given, also shows a "Go to your [X] \u2192" link that selects
 * the tab matching the current route.
 */
public abstract class DemoModeBanner {

    public static final void DemoModeBanner(String currentRoute, Function1 onSelectTab, Composer composer, int $changed) {
        Composer $composer = composer;
        $composer.startRestartGroup(-1958692526);
        // currentRoute takes slot 0 with 4 for changed or 2 for unchanged, and onSelectTab takes
        // slot 1 with 32 or 16.
        int $dirty = ($composer.changed(currentRoute) ? 4 : 2) | $changed | ($composer.changedInstance(onSelectTab) ? 32 : 16);
        // 0x13 covers bit 0 and the low bit of both slots. It equals 18 only for an unchanged
        // route (2) and an unchanged callback (16) with bit 0 clear, while a changed route gives
        // 20 & 0x13 = 16 and renders.
        if (($dirty & 0x13) == 18 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // With reset disabled nothing is drawn, but a restart handler (TourStepHandler's tag 6)
            // is still registered so a later pass can check again.
            if (!DatabaseFlags.isResetEnabled()) {
                ScopeUpdateScope skippedScope = $composer.endRestartGroup();
                if (skippedScope != null) {
                    skippedScope.updateScope((c, changed) -> {
                        DemoModeBanner(currentRoute, onSelectTab, c, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                        return Unit.INSTANCE;
                    });
                    // Returning here keeps the group from being ended a second time at the bottom.
                    // The exit comes before any node is started, so none is left open.
                    return;
                }
                return;
            }
            Modifier.Companion companion = Modifier.Companion;
            Modifier modifier = z.H0_2.d(companion, 1.0F);
            // Children are stacked from the top and aligned at the start.
            MeasurePolicy columnMeasurePolicy = z.v_2.a(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), $composer, 0);
            int currentCompositeKeyHash = $composer.getCompoundKeyHash();
            CompositionLocalMap currentCompositionLocalMap = $composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier($composer, modifier);
            P0.g_2.a.getClass();
            Function0 nodeFactory = P0.f_2.b;
            // This outer node is closed only after the link branch, so the banner box and the link
            // box both become its children.
            $composer.startReusableNode();
            // A node is created only while inserting, and an existing one is reused on later
            // passes.
            if ($composer.getInserting()) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            Function2 setMeasurePolicy = P0.f_2.f;
            // Properties are applied after the node exists, in a fixed order: measure policy,
            // composition locals, key hash with its callback, then the materialized modifier. Both
            // boxes below repeat the same order.
            b0.s_2.z(setMeasurePolicy, $composer, columnMeasurePolicy);
            Function2 setLocalMap = P0.f_2.e;
            b0.s_2.z(setLocalMap, $composer, currentCompositionLocalMap);
            int keyHash = currentCompositeKeyHash;
            Function2 setCompositeKeyHash = P0.f_2.g;
            b0.s_2.p($composer, keyHash, setCompositeKeyHash);
            Function1 onKeyHashSet = P0.f_2.h;
            b0.s_2.v($composer, onKeyHashSet);
            Function2 setModifier = P0.f_2.d;
            b0.s_2.z(setModifier, $composer, materialized);
            Modifier fillWidth = z.H0_2.d(companion, 1.0F);
            long bannerColor = ColorKt.Color(4294942720L);
            Shape backgroundShape = RectangleShapeKt.getRectangleShape();
            Modifier background = t.n_2.f(fillWidth, bannerColor, backgroundShape);
            float padding = 16;
            // The same 16 padding value is reused for the link box, there with 8 as the last
            // argument.
            Modifier bannerModifier = z.e_2.C(background, padding, 6);
            Alignment center = Alignment.Companion.getCenter();
            MeasurePolicy boxMeasurePolicy = z.q_2.d(center, false);
            int currentCompositeKeyHash2 = $composer.getCompoundKeyHash();
            CompositionLocalMap currentCompositionLocalMap2 = $composer.getCurrentCompositionLocalMap();
            Modifier materialized2 = ComposedModifierKt.materializeModifier($composer, bannerModifier);
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            b0.s_2.z(setMeasurePolicy, $composer, boxMeasurePolicy);
            b0.s_2.z(setLocalMap, $composer, currentCompositionLocalMap2);
            b0.s_2.p($composer, currentCompositeKeyHash2, setCompositeKeyHash);
            b0.s_2.v($composer, onKeyHashSet);
            b0.s_2.z(setModifier, $composer, materialized2);
            ProvidableCompositionLocal localTypography = N6_2.a;
            // The label style is read from the current typography, so it follows whatever theme
            // provides that local.
            TextStyle textStyle = ((Typography) $composer.consume(localTypography)).getLabelMedium();
            FontWeight fontWeight = FontWeight.Companion.getBold();
            long textColor = w0.t_2.c;
            d6_2.b("DEMO MODE. Exploring with sample data", null, textColor, 0L, null, fontWeight, null, 0L, null, null, 0L, 0,
                    false, 0, 0, textStyle, $composer, 1573254, 0, 131002);
            // Closing the banner box here makes the link box its sibling instead of its child.
            $composer.endNode();
            // The group opens and closes whether or not the link shows, so the slots after it line
            // up across passes where the flag, the callback or the route changes.
            $composer.startReplaceGroup(-925773754);
            if (DatabaseFlags.isInviteEnabled() && onSelectTab != null) {
                // Maps the current route to the tab key and label of the matching section.
                Pair<String, String> tabPair;
                // A null route, a route exactly equal to home, or any route starting with help
                // gets no link.
                if (currentRoute != null && !currentRoute.equals("home") && !StringsKt.startsWith(currentRoute, "help", false)) {
                    if (StringsKt.startsWith(currentRoute, "customer", false) || StringsKt.startsWith(currentRoute, "job/", false)
                            || StringsKt.startsWith(currentRoute, "doc/", false) || StringsKt.startsWith(currentRoute, "estimate/", false)
                            || StringsKt.startsWith(currentRoute, "invoice/", false) || StringsKt.startsWith(currentRoute, "ralvaTra", false)
                            || StringsKt.startsWith(currentRoute, "approvedReview", false)
                            || StringsKt.startsWith(currentRoute, "changeOrder", false) || StringsKt.startsWith(currentRoute, "purchase", false)
                            || StringsKt.startsWith(currentRoute, "payment", false) || StringsKt.startsWith(currentRoute, "addJobTask", false)
                            || StringsKt.startsWith(currentRoute, "addJobMaterial", false)) {
                        // The prefix tests are case-sensitive and some need the slash: job/5 maps
                        // here, but jobs matches no branch and gets no link.
                        tabPair = new Pair<>("customers", "Customers");
                    } else if (StringsKt.startsWith(currentRoute, "pricing/", false)) {
                        tabPair = new Pair<>("pricing", "Pricing Catalog");
                    } else if (StringsKt.startsWith(currentRoute, "materials/common", false)) {
                        tabPair = new Pair<>("materials", "Materials Catalog");
                    } else if (StringsKt.startsWith(currentRoute, "inventory", false)
                            || StringsKt.startsWith(currentRoute, "materials/inventory", false)) {
                        // This branch is reached only when the route does not start with
                        // materials/common, so materials/inventory lands here, and any other
                        // materials/ route ends up with no pair.
                        tabPair = new Pair<>("inventory", "Inventory");
                    } else if (StringsKt.startsWith(currentRoute, "outbox", false)) {
                        tabPair = new Pair<>("outbox", "Document Outbox");
                    } else if (StringsKt.startsWith(currentRoute, "user/", false)) {
                        tabPair = new Pair<>("user", "User Details");
                    } else if (StringsKt.startsWith(currentRoute, "settings/rooms", false)) {
                        // settings/rooms is tested before the plain settings prefix near the end.
                        // Otherwise settings/rooms/2 would map to Settings instead of Room
                        // Manager.
                        tabPair = new Pair<>("rooms", "Room Manager");
                    } else if (StringsKt.startsWith(currentRoute, "cutList", false)) {
                        tabPair = new Pair<>("cutwright", "CutWright");
                    } else if (StringsKt.startsWith(currentRoute, "schedule", false)) {
                        tabPair = new Pair<>("schedule", "Schedule");
                    } else if (StringsKt.startsWith(currentRoute, "timeclock", false)) {
                        tabPair = new Pair<>("timeclock", "Time Clock");
                    } else if (StringsKt.startsWith(currentRoute, "licensing", false)) {
                        tabPair = new Pair<>("licensing", "Crew Management");
                    } else if (StringsKt.startsWith(currentRoute, "settings", false)) {
                        tabPair = new Pair<>("settings", "Settings");
                    } else {
                        tabPair = null;
                    }
                } else {
                    tabPair = null;
                }
                // Without a pair, nothing is drawn inside the group.
                if (tabPair != null) {
                    String goTab = tabPair.getFirst();
                    String goLabel = tabPair.getSecond();
                    Modifier linkBackground = t.n_2.f(z.H0_2.d(companion, 1.0F), ColorKt.Color(4279858898L), backgroundShape);
                    $composer.startReplaceGroup(-925762290);
                    // ($dirty & 0x70) == 32 means the caller reported a new callback. The
                    // non-short-circuit | still runs the goTab comparison on every pass.
                    boolean invalid = ($dirty & 0x70) == 32 | $composer.changed(goTab);
                    Object remembered = $composer.rememberedValue();
                    // Composer.Empty is the empty-slot marker, so the first pass always builds the
                    // action.
                    if (invalid || remembered == Composer.Companion.getEmpty()) {
                        // Rebuilding only on a new callback or tab key keeps the click from
                        // selecting a tab derived from an earlier route. For example, invoice/12
                        // stores customers here.
                        remembered = new ButtonAction(15, onSelectTab, goTab);
                        $composer.updateRememberedValue(remembered);
                    }
                    // The remembered value must be a Function0, since it becomes the click
                    // handler.
                    Function0 onClick = (Function0) remembered;
                    $composer.endReplaceGroup();
                    // The click handler sits on the full-width background before the padding, so
                    // the whole strip responds.
                    Modifier linkModifier = z.e_2.C(t.n_2.j(linkBackground, false, null, onClick, 15), padding, 8);
                    MeasurePolicy boxMeasurePolicy2 = z.q_2.d(center, false);
                    int currentCompositeKeyHash3 = $composer.getCompoundKeyHash();
                    CompositionLocalMap currentCompositionLocalMap3 = $composer.getCurrentCompositionLocalMap();
                    Modifier materialized3 = ComposedModifierKt.materializeModifier($composer, linkModifier);
                    $composer.startReusableNode();
                    if ($composer.getInserting()) {
                        $composer.createNode(nodeFactory);
                    } else {
                        $composer.useNode();
                    }
                    b0.s_2.z(setMeasurePolicy, $composer, boxMeasurePolicy2);
                    b0.s_2.z(setLocalMap, $composer, currentCompositionLocalMap3);
                    b0.s_2.p($composer, currentCompositeKeyHash3, setCompositeKeyHash);
                    b0.s_2.v($composer, onKeyHashSet);
                    b0.s_2.z(setModifier, $composer, materialized3);
                    // For invoice/12 the text reads Go to your Customers followed by the arrow, in
                    // the same bold colour as the banner.
                    d6_2.b("Go to your " + goLabel + " \u2192", null, textColor, 0L, null, fontWeight, null, 0L, null, null,
                            0L, 0, false, 0, 0, ((Typography) $composer.consume(localTypography)).getLabelMedium(), $composer, 1573248, 0, 131002);
                    $composer.endNode();
                }
            }
            // Closes the group opened before the flag check, on both the shown and hidden paths.
            $composer.endReplaceGroup();
            // Ends the outer column node opened at the top.
            $composer.endNode();
        }
        // Reached after both the skip and the full render paths; the reset-disabled path returns
        // earlier with its own handler. Both run this function again, as TourStepHandler's tags 6
        // and 7 do.
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            // ORs in bit 0 before updateChangedFlags. Bit 0 lies inside the skip test's 0x13 mask,
            // so the rerun cannot match 18 through the route and callback bits alone.
            scope.updateScope((c, changed) -> {
                DemoModeBanner(currentRoute, onSelectTab, c, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
