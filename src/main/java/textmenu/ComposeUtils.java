/*
 * Builds a context menu environment for Compose content in four variants, chosen from what the
 * composition already supplies. renderCombined reads MenuLocals.localEffect and localPresenter:
 * with both it lays the content out directly, and otherwise it hands off to renderSecondary,
 * AccountDatabaseHolder.renderWithPresenter or renderPrimary. renderPrimary pairs both locals with
 * new values. renderSecondary remaps its flags and calls renderProvider, which pairs only the
 * presenter. rememberOwnerView supplies the ActionModeHelper, and each render function leaves a
 * ComposableRenderer that can replay it with its original arguments.
 */
package textmenu;

import N0.S_2;

import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.actions.ComposeCallback;
import app.pricing.ui.ActionLambda;
import app.ui.layout.ContextMenuContent;
import app.ui2.AccountSeeder;
import app.util.MenuControllers;

import b0.K_2;
import b0.Y_2;
import b0.h0_2;
import b0.m0_2;
import b0.q0_2;
import b0.r0_2;

import contextmenu.BreakEffect;
import contextmenu.MenuLocals;

import app.ui.layout.A_2;

/**
 * Compose action mode utilities.
 */
public abstract class ComposeUtils {
    /**
     * Built once per class load, with ContextMenuContent kind 1 and key 636288403.
     */
    public static final j0.d_2 primaryLambda = new j0.d_2(new ContextMenuContent(1), false, 636288403);
    /**
     * Same shape with kind 2; renderPrimary hands this one to MenuControllers.rememberController.
     */
    public static final j0.d_2 secondaryLambda = new j0.d_2(new ContextMenuContent(2), false, -1357803046);

    public static final void renderPrimary (final p0.r_2 modifier, final j0.d_2 content, b0.m_2 composer, int i) {
        final int result;
        int result2;
        int result3;
        E6.a_2 onInvalidate;
        int result4;
        b0.r_2 composerImpl = (b0.r_2) composer;
        result = 790527681;
        composerImpl.e0(result);
        // Bits 1 and 2 of i describe modifier: when both are clear, g(modifier) decides, true
        // giving 4 and false 2; otherwise the caller's bits are kept.
        int result5 = i & 6;
        if (result5 == 0) {
            result5 = composerImpl.g(modifier) ? 4 : 2;
            result5 |= i;
        } else {
            result5 = i;
        }

        // Bits 4 and 5 describe content the same way: 32 when i(content) is true and 16 when it is
        // false.
        result2 = i & 48;
        if (result2 == 0) {
            result2 = composerImpl.i(content) ? 32 : 16;
            result5 = result2 | result5;
        }

        result3 = result5 & 1;
        // The second argument to T is false only when bit 0 is clear and both fields read "same",
        // e.g. 2 | 16 = 18. A changed modifier gives 4 | 16 = 20, and 20 & 19 = 16, which makes it
        // true.
        result2 = result5 & 19;
        if (composerImpl.T(result3, result2 != 18)) {
            Object result9 = composerImpl.Q();
            final b0.e_2 EMPTY = b0.l_2.a;
            // A value is built only when Q returns the marker b0.l_2.a, and is then passed to n0;
            // any other result of Q is cast and used as it is.
            if (result9 == EMPTY) {
                result9 = new h0_2(null, b0.e_2.j);
                composerImpl.n0(result9);
            }
            Y_2 stateHolder = (Y_2) result9;
            Object result10 = composerImpl.Q();
            if (result10 == EMPTY) {
                result10 = new AccountSeeder(stateHolder, 3);
                composerImpl.n0(result10);
            }
            onInvalidate = (E6.a_2)result10;
            A_2 config = AccountDatabaseHolder.sharedConfig;
            final q0_2[] slots = new q0_2[2];
            // Both helpers run before the slots are filled, since slot 0 needs ownerView and slot
            // 1 needs the controller.
            BreakEffect controller = MenuControllers.rememberController(secondaryLambda, composerImpl, 6);
            ActionModeHelper ownerView = ComposeUtils.rememberOwnerView(onInvalidate, composerImpl, 2);
            slots[0] = MenuLocals.localPresenter.a(ownerView);
            slots[1] = MenuLocals.localEffect.a(controller);
            result4 = 56;
            // The content reaches b0.s_2.b wrapped in an ActionLambda that also captures modifier,
            // stateHolder, controller and onInvalidate.
            b0.s_2.b(slots, j0.i_2.c(1070596993, new ActionLambda(modifier, stateHolder, content, controller, onInvalidate), composerImpl), composerImpl, (int)result4);
        } else {
            composerImpl.W();
        }

        // When u returns a scope, its d becomes a ComposableRenderer of kind 4, which calls
        // renderPrimary again with the original i rather than the merged result5.
        r0_2 scopeUpdate = composerImpl.u();
        if (scopeUpdate != null) {
            scopeUpdate.d = new ComposableRenderer(modifier, content, i, 4);
            return;
        }

        return;
    }

    public static final void renderCombined (final p0.r_2 modifier, final j0.d_2 content, b0.m_2 composer, int i) {
        boolean layoutLocal;
        final int result;
        int result2;
        p0.r_2 composedModifier;
        int composed;
        int result3;
        S_2 policy;
        P0.e_2 composeNode;
        m0_2 compositionLocalMap;
        b0.r_2 composerImpl = (b0.r_2) composer;
        result = 155925518;
        composerImpl.e0(result);
        result2 = i & 6;
        if (result2 == 0) {
            result2 = composerImpl.g(modifier) ? 4 : 2;
            result2 |= i;
        } else {
            result2 = i;
        }

        composed = i & 48;
        if (composed == 0) {
            composed = composerImpl.i(content) ? 32 : 16;
            result2 |= composed;
        }

        result3 = result2 & 1;
        composed = result2 & 19;
        if (composerImpl.T(result3, composed != 18)) {
            // result3 now holds 1 if localEffect is non-null, and layoutLocal records whether
            // localPresenter is non-null.
            result3 = composerImpl.k(MenuLocals.localEffect) != null ? 1 : 0;
            Object propagatedValue = composerImpl.k(MenuLocals.localPresenter);
            if (propagatedValue != null) {
                layoutLocal = true;
            } else {
                layoutLocal = false;
            }

            // Both locals are already provided: only lay out the content.
            if (result3 != 0 && layoutLocal) {
                composerImpl.c0(-1977187922);
                policy = z.q_2.d(p0.c_2.e, true);
                composed = Long.hashCode(composerImpl.T);
                compositionLocalMap = composerImpl.m();
                composedModifier = p0.a_2.c(composerImpl, modifier);
                P0.g_2.a.getClass();
                composeNode = P0.f_2.b;
                composerImpl.g0();
                if (composerImpl.S) {
                    composerImpl.l(composeNode);
                } else {
                    composerImpl.q0();
                }

                b0.s_2.z(P0.f_2.f, composerImpl, policy);
                b0.s_2.z(P0.f_2.e, composerImpl, compositionLocalMap);
                b0.s_2.p(composerImpl, composed, P0.f_2.g);
                b0.s_2.v(composerImpl, P0.f_2.h);
                b0.s_2.z(P0.f_2.d, composerImpl, composedModifier);
                // Shifts content's two bits into the first-argument position, e.g. 18 >> 3 = 2,
                // and & 14 keeps 2.
                result2 = result2 >> 3 & 0xe;
                content.invoke(composerImpl, Integer.valueOf(result2));
                composerImpl.q(true);
                composerImpl.q(false);
            } else if (result3 != 0) {
                composerImpl.c0(-1976997706);
                // Masking with 126 keeps bits 1 to 6, the two argument fields, and drops bit 0.
                renderSecondary(modifier, content, composerImpl, result2 & 126);
                composerImpl.q(false);
            } else if (layoutLocal) {
                composerImpl.c0(-1976846922);
                AccountDatabaseHolder.renderWithPresenter(modifier, content, composerImpl, result2 & 126);
                composerImpl.q(false);
            } else {
                composerImpl.c0(-1976716505);
                ComposeUtils.renderPrimary(modifier, content, composerImpl, result2 & 126);
                composerImpl.q(false);
            }
        } else {
            composerImpl.W();
        }

        r0_2 scopeUpdate = composerImpl.u();
        if (scopeUpdate != null) {
            // Kind 3 maps back to renderCombined in ComposableRenderer, so a replay checks both
            // locals again.
            scopeUpdate.d = new ComposableRenderer(modifier, content, i, 3);
            return;
        }

        return;
    }

    public static final void renderSecondary (final p0.r_2 modifier, final j0.d_2 content, b0.m_2 composer, int i) {
        final int result;
        int result2;
        int result3;
        int result4;
        int composed;
        b0.r_2 composerImpl = (b0.r_2) composer;
        result = 2064964257;
        composerImpl.e0(result);
        result3 = i & 6;
        if (result3 == 0) {
            result3 = composerImpl.g(modifier) ? 4 : 2;
            result3 |= i;
        } else {
            result3 = i;
        }

        result2 = i & 48;
        if (result2 == 0) {
            result2 = composerImpl.i(content) ? 32 : 16;
            result3 |= result2;
        }

        result4 = result3 & 1;
        result2 = result3 & 19;
        if (composerImpl.T(result4, result2 != 18)) {
            // Remaps the flags for renderProvider's three fields: modifier bits stay, the middle
            // field gets 48, and content's bits move up three places, e.g. 34 becomes 2 | 48 | 256
            // = 306.
            composed = (result3 & 14) | 48;
            composed |= result3 << 3 & 896;
            ComposeUtils.renderProvider(modifier, content, composerImpl, composed);
        } else {
            composerImpl.W();
        }

        r0_2 scopeUpdate = composerImpl.u();
        if (scopeUpdate != null) {
            scopeUpdate.d = new ComposableRenderer(modifier, content, i, 0);
            return;
        }

        return;
    }

    public static final void renderProvider (final p0.r_2 modifier, final j0.d_2 content, b0.m_2 composer, int i) {
        final int result;
        int result2;
        int result3;
        E6.a_2 onInvalidate;
        int result4;
        b0.r_2 composerImpl = (b0.r_2) composer;
        result = 771959668;
        composerImpl.e0(result);
        result3 = i & 6;
        if (result3 == 0) {
            result3 = composerImpl.g(modifier) ? 4 : 2;
            result3 |= i;
        } else {
            result3 = i;
        }

        result2 = i & 48;
        if (result2 == 0) {
            // The middle field is checked against null because renderProvider has no such
            // parameter; callers such as renderSecondary set 48, so this check is skipped.
            result2 = composerImpl.i(null) ? 32 : 16;
            result3 |= result2;
        }

        result2 = i & 384;
        if (result2 == 0) {
            result2 = composerImpl.i(content) ? 256 : 128;
            result3 |= result2;
        }

        result4 = result3 & 1;
        result2 = result3 & 147;
        // 147 is bit 0 plus the three "same" values 2, 16 and 128; the second argument to T is
        // false only when the masked value is 146.
        if (composerImpl.T(result4, result2 != 146)) {
            Object result9 = composerImpl.Q();
            final b0.e_2 EMPTY = b0.l_2.a;
            if (result9 == EMPTY) {
                result9 = new h0_2(null, b0.e_2.j);
                composerImpl.n0(result9);
            }
            Y_2 stateHolder = (Y_2) result9;
            result9 = composerImpl.Q();
            if (result9 == EMPTY) {
                result9 = new AccountSeeder(stateHolder, 2);
                composerImpl.n0(result9);
            }
            onInvalidate = (E6.a_2)result9;
            final ActionModeHelper ownerView = ComposeUtils.rememberOwnerView(onInvalidate, composerImpl, 0);
            // Only localPresenter is paired here, with ownerView; ComposeCallback kind 8 wraps
            // modifier, stateHolder and content.
            final j0.d_2 result7 = j0.i_2.c(-291176396, new ComposeCallback(modifier, stateHolder, content, 8), composerImpl);
            result4 = 56;
            b0.s_2.a(MenuLocals.localPresenter.a(ownerView), result7, composerImpl, (int)result4);
        } else {
            composerImpl.W();
        }

        r0_2 scopeUpdate = composerImpl.u();
        if (scopeUpdate != null) {
            scopeUpdate.d = new ComposableRenderer(modifier, content, i, 1);
            return;
        }

        return;
    }

    /**
     * Keeps one ActionModeHelper for the View read from AndroidCompositionLocals_androidKt.f, with
     * onChange null. A helper is made only when g(view) is true or nothing is stored yet, so a new
     * onInvalidate alone does not replace it. The kind 3 ViewActionCallback handed to K_2.a calls
     * lazyState.d on the helper and returns a TextNormalizer of kind 4.
     */
    public static final ActionModeHelper rememberOwnerView (final E6.a_2 onInvalidate, final b0.m_2 composer, final int i) {
        final b0.r_2 composerImpl = (b0.r_2) composer;
        final View propagatedValue = (View) composerImpl.k(AndroidCompositionLocals_androidKt.f);
        boolean temp = composerImpl.g(propagatedValue);
        Object result = composerImpl.Q();
        final b0.e_2 EMPTY = b0.l_2.a;
        if (temp || result == EMPTY) {
            result = new ActionModeHelper(propagatedValue, null, onInvalidate);
            composerImpl.n0(result);
        }

        final ActionModeHelper fragmentViewHolder = (ActionModeHelper)result;
        final boolean temp2 = composerImpl.i(fragmentViewHolder);
        result = composerImpl.Q();
        if (temp2 || result == EMPTY) {
            result = new ViewActionCallback(fragmentViewHolder, 3);
            composerImpl.n0(result);
        }

        K_2.a(fragmentViewHolder, (E6.k_2)result, composerImpl);
        return fragmentViewHolder;
    }
}
