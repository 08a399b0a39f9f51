/*
 * Lays out a horizontal paged list that shows one page at a time. pagerLayout first packs a 3-bit
 * field per argument into dirty and dirty1, copying the caller's changed and changed1 fields or,
 * where those are zero, writing one of two values chosen by r.g, r.h, r.e, r.d or r.i checks.
 * Those fields decide whether each value read back with r.Q() is rebuilt and handed to r.n0: page
 * counts, item provider, scope, measure policy, semantics, fling, bring-into-view and scroll key.
 * The resulting modifiers are chained and passed with the measure policy to D.q_2.b.
 */
package app.util

// FeatureHubScreens' pagerLayout, moved out of the object as it stood (see excluded-files.txt).
object FeatureHubScreens {
    /** Horizontal paging layout; one page is shown at a time. */
    fun pagerLayout(
        modifier: p0.r_2,
        state: E.H_2,
        contentPadding: z.r0_2,
        flingBehavior: w.f_2,
        userScrollEnabled: Boolean,
        overscroll: t.i_2,
        beyondViewportPageCount: Int,
        pageSpacing: Float,
        pageSize: E.j_2,
        nestedScrollConnection: I0.a_2,
        itemAlignment: p0.i_2,
        snapPosition: w.m_2,
        pageContent: j0.d_2,
        composer: b0.m_2,
        changed: Int,
        changed1: Int
    ) {
        val horizontal = v.I0_2.Horizontal
        val centerAlignment = p0.c_2.t
        val r = composer as b0.r_2
        r.e0(-572816025)
        // Each argument owns a 3-bit field; a nonzero caller field is kept, otherwise 4 or 2 is
        // written. Example: changed = 0 and r.g(modifier) true gives dirty = 4; false gives 2.
        var dirty = if ((changed and 6) == 0) {
            changed or (if (r.g(modifier)) 4 else 2)
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (r.g(state)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (r.g(contentPadding)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            // The fields at 0xc00 and 0x6000 are filled from the constants false and 1, not from
            // parameters, as are dirty1's fields for null and centerAlignment.
            dirty = dirty or (if (r.h(false)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (r.e(1)) 16384 else 8192)
        }
        if ((changed and 0x30000) == 0) {
            dirty = dirty or (if (r.g(flingBehavior)) 131072 else 65536)
        }
        if ((changed and 0x180000) == 0) {
            dirty = dirty or (if (r.h(userScrollEnabled)) 1048576 else 524288)
        }
        if ((changed and 0xc00000) == 0) {
            dirty = dirty or (if (r.g(overscroll)) 8388608 else 4194304)
        }
        if ((changed and 0x6000000) == 0) {
            dirty = dirty or (if (r.e(beyondViewportPageCount)) 67108864 else 33554432)
        }
        if ((changed and 0x30000000) == 0) {
            dirty = dirty or (if (r.d(pageSpacing)) 536870912 else 268435456)
        }
        var dirty1 = if ((changed1 and 6) == 0) {
            changed1 or (if (r.g(pageSize)) 4 else 2)
        } else {
            changed1
        }
        if ((changed1 and 0x30) == 0) {
            dirty1 = dirty1 or (if (r.i(nestedScrollConnection)) 32 else 16)
        }
        if ((changed1 and 0x180) == 0) {
            dirty1 = dirty1 or (if (r.i(null)) 256 else 128)
        }
        if ((changed1 and 0xc00) == 0) {
            dirty1 = dirty1 or (if (r.g(centerAlignment)) 2048 else 1024)
        }
        if ((changed1 and 0x6000) == 0) {
            dirty1 = dirty1 or (if (r.g(itemAlignment)) 16384 else 8192)
        }
        if ((changed1 and 0x30000) == 0) {
            dirty1 = dirty1 or (if (r.g(snapPosition)) 131072 else 65536)
        }
        if ((changed1 and 0x180000) == 0) {
            dirty1 = dirty1 or (if (r.i(pageContent)) 1048576 else 524288)
        }
        // The second argument is false only when the masked bits equal 306783378 in dirty and
        // 599186 in dirty1: every tested field has its 2, 16, 128, … bit set and bit 0 is clear. A
        // field at 4, 32, … makes it true; otherwise r.W() runs.
        if (r.T(dirty and 1, (dirty and 0x12492493) != 306783378 || (0x92493 and dirty1) != 599186)) {
            if (beyondViewportPageCount < 0) {
                y.a_2.a("beyondViewportPageCount should be greater than or equal to 0, you selected $beyondViewportPageCount")
            }
            val stateBits = dirty and 0x70
            val stateChanged = stateBits == 32
            var pageCountSlot = r.Q()
            val empty = b0.l_2.a
            // stateChanged holds when state's field in dirty is 32; E.d_2(state, 0) is rebuilt
            // then or when its slot read equals the empty marker, and E.d_2(state, 1) further down
            // follows the same rule.
            if (stateChanged || pageCountSlot === empty) {
                pageCountSlot = E.d_2(state, 0)
                r.n0(pageCountSlot)
            }
            val pageCount = pageCountSlot as E6.a_2
            val shifted = dirty shr 3
            val stateFlags = shifted and 0xe
            val dirty1Shifted = dirty1 shr 15
            val latestContent = b0.s_2.x(pageContent, r)
            // providerFlags moves state's field to 0xe, pageContent's (dirty1 0x380000) to 0x70
            // and the null field to 0x380. Example: state written as 32 becomes 4 after the shift,
            // so (providerFlags and 6) == 4 and the provider is rebuilt.
            val providerFlags = stateFlags or (dirty1Shifted and 0x70) or (dirty1 and 0x380)
            val latestKey = b0.s_2.x(null, r)
            // Pattern used for every field below: value 4 forces a rebuild, values 2 and 6 skip
            // it, and any other value, such as 0, falls back to checking the argument again.
            val providerChanged =
                ((((providerFlags and 0xe) xor 6) > 4 && r.g(state)) || (providerFlags and 6) == 4) or
                    r.g(latestContent) or r.g(latestKey) or r.g(pageCount)
            var providerSlot = r.Q()
            if (providerChanged || providerSlot === empty) {
                val stateClass = b0.S0::class.java
                val policy = b0.e_2.k
                val intervalContent = b0.s_2.k(A3.D_2(7, latestContent, latestKey, pageCount, false), policy)
                val itemProvider = b0.s_2.k(A3.f0_2(17, intervalContent, state), policy)
                providerSlot = B.n_2(0, 2, stateClass, itemProvider, "value", "getValue()Ljava/lang/Object;")
                r.n0(providerSlot)
            }
            val itemProviderProperty = providerSlot as L6.s_2
            var scopeSlot = r.Q()
            // The scope is created only when its slot holds the empty marker and is not tied to
            // any argument's field.
            if (scopeSlot === empty) {
                scopeSlot = b0.K_2.j(r)
                r.n0(scopeSlot)
            }
            val coroutineScope = scopeSlot as CoroutineScope
            var policyPageCountSlot = r.Q()
            if (stateChanged || policyPageCountSlot === empty) {
                policyPageCountSlot = E.d_2(state, 1)
                r.n0(policyPageCountSlot)
            }
            val policyPageCount = policyPageCountSlot as E6.a_2
            val dirtyShift9 = dirty shr 9
            val dirty1Shift15 = dirty1 shl 15
            // policyFlags moves each field the measure policy needs to its own position: dirty
            // keeps state, contentPadding and the two constants; beyondViewportPageCount goes to
            // 0x30000, pageSpacing to 0x180000; from dirty1, pageSize goes to 0xc00000,
            // centerAlignment to 0x6000000 and itemAlignment to 0x30000000.
            val policyFlags = (dirty and 0xfff0) or (dirtyShift9 and 0x70000) or (dirtyShift9 and 0x380000) or
                ((dirty1 shl 21) and 0x1c00000) or (dirty1Shift15 and 0xe000000) or (dirty1Shift15 and 0x70000000)
            val layoutChanged =
                ((((policyFlags and 0x70) xor 0x30) > 32 && r.g(state)) || (policyFlags and 0x30) == 32) or
                    ((((policyFlags and 0x380) xor 0x180) > 256 && r.g(contentPadding)) || (policyFlags and 0x180) == 256) or
                    ((((policyFlags and 0x1c00) xor 0xc00) > 2048 && r.h(false)) || (policyFlags and 0xc00) == 2048) or
                    ((((0xe000 and policyFlags) xor 0x6000) > 16384 && r.e(1)) || (policyFlags and 0x6000) == 16384)
            // Rebuilt when any input field asks for it, when the r.g checks on policyPageCount or
            // coroutineScope return true, or when the slot is empty; snapPosition is read from
            // dirty1 shifted by 15.
            val policyChanged =
                ((((policyFlags and 0xe000000) xor 0x6000000) > 67108864 && r.g(centerAlignment)) ||
                    (policyFlags and 0x6000000) == 67108864) or layoutChanged or
                    ((((policyFlags and 0x70000000) xor 0x30000000) > 536870912 && r.g(itemAlignment)) ||
                        (policyFlags and 0x30000000) == 536870912) or
                    ((((policyFlags and 0x380000) xor 0x180000) > 1048576 && r.d(pageSpacing)) ||
                        (policyFlags and 0x180000) == 1048576) or
                    ((((policyFlags and 0x1c00000) xor 0xc00000) > 8388608 && r.g(pageSize)) ||
                        (policyFlags and 0xc00000) == 8388608) or
                    ((((dirty1Shifted and 0xe) xor 6) > 4 && r.g(snapPosition)) || (dirty1Shifted and 6) == 4) or
                    r.g(policyPageCount) or
                    ((((policyFlags and 0x70000) xor 0x30000) > 131072 && r.e(beyondViewportPageCount)) ||
                        (policyFlags and 0x30000) == 131072) or
                    r.g(coroutineScope)
            var policySlot = r.Q()
            if (policyChanged || policySlot === empty) {
                policySlot = E.x_2(
                    state, contentPadding, pageSpacing, pageSize, itemProviderProperty, policyPageCount,
                    itemAlignment, beyondViewportPageCount, snapPosition, coroutineScope
                )
                r.n0(policySlot)
            }
            val measurePolicy = policySlot as D.S_2
            val semanticsChanged =
                (((stateFlags xor 6) > 4 && r.g(state)) || (shifted and 6) == 4) or r.h(false)
            var semanticsSlot = r.Q()
            if (semanticsChanged || semanticsSlot === empty) {
                semanticsSlot = E.h(state, false)
                r.n0(semanticsSlot)
            }
            val semanticState = semanticsSlot as D.l0_2
            // Fling handling is rebuilt when state's field is 32 or flingBehavior's field is
            // 131072.
            val flingChanged = stateChanged or ((dirty and 0x70000) == 131072)
            var flingSlot = r.Q()
            if (flingChanged || flingSlot === empty) {
                flingSlot = E.M_2(flingBehavior, state)
                r.n0(flingSlot)
            }
            val pagerFling = flingSlot as E.M_2
            val bringIntoView = r.k(v.u_2.a) as v.s_2
            val bringChanged = r.g(bringIntoView) or (stateBits == 32)
            var bringSlot = r.Q()
            if (bringChanged || bringSlot === empty) {
                bringSlot = E.l_2(state, bringIntoView)
                r.n0(bringSlot)
            }
            val pagerBringIntoView = bringSlot as E.l_2
            val emptyModifier = p0.o_2.a
            val scrollModifier: p0.r_2
            // With user scrolling, a key built from state and beyondViewportPageCount feeds the
            // scroll modifier; otherwise the empty modifier is used. Each branch opens with its
            // own r.c0 key and closes with r.q(false).
            if (userScrollEnabled) {
                r.c0(-853822717)
                // keyFlags places beyondViewportPageCount's field (dirty 0x6000000) at 0x30 beside
                // state's at 0xe.
                val keyFlags = stateFlags or ((dirty shr 21) and 0x70)
                val keyChanged =
                    ((((keyFlags and 0xe) xor 6) > 4 && r.g(state)) || (keyFlags and 6) == 4) or
                        ((((keyFlags and 0x70) xor 0x30) > 32 && r.e(beyondViewportPageCount)) || (keyFlags and 0x30) == 32)
                var keySlot = r.Q()
                if (keyChanged || keySlot === empty) {
                    keySlot = E.k_2(state, beyondViewportPageCount)
                    r.n0(keySlot)
                }
                scrollModifier = D.q_2.o(keySlot as E.k_2, state.x, horizontal)
                r.q(false)
            } else {
                r.c0(-853392933)
                r.q(false)
                scrollModifier = emptyModifier
            }
            val layoutModifier = D.q_2.p(
                modifier.e(state.A).e(state.y_3), itemProviderProperty, semanticState, horizontal, userScrollEnabled
            )
            // The X0.q_2.b modifier is added only with user scrolling; otherwise the empty
            // modifier is appended.
            val gestureModifier = if (userScrollEnabled) {
                layoutModifier.e(X0.q_2.b(emptyModifier, false, E.q_2(false, state, coroutineScope, 0)))
            } else {
                layoutModifier.e(emptyModifier)
            }
            D.q_2.b(
                itemProviderProperty,
                I0.e_2.a(
                    t.n_2.r(
                        gestureModifier.e(scrollModifier), state, horizontal, overscroll, userScrollEnabled,
                        pagerFling, state.r_3, pagerBringIntoView
                    ).e(J0.H_2.b(emptyModifier, state, E.g_2(0, state))),
                    nestedScrollConnection
                ),
                state.v_3,
                measurePolicy,
                r,
                0
            )
        } else {
            r.W()
        }
        // Runs whether or not the body was skipped: when r.u() is non-null, its d receives an
        // E.e_2 holding every argument and both caller masks.
        r.u()?.d = E.e_2(
            modifier, state, contentPadding, flingBehavior, userScrollEnabled, overscroll, beyondViewportPageCount,
            pageSpacing, pageSize, nestedScrollConnection, itemAlignment, snapPosition, pageContent, changed, changed1
        )
    }
}
