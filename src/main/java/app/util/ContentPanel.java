/*
 * Works out per-argument change flags from $changed and the composer, then either skips or
 * resolves defaults. The defaults are zero padding, a remembered w.f_2 built around calendarState,
 * and a remembered E.a_2. All values are then forwarded with repacked flags to app.util.D2_2.b.
 * Either way it finally hands the restart scope an E.p_2 holding the resolved values and the
 * original $changed. Parameter i owns bits 3i+1 to 3i+3 of the flags, and bit 0 stands apart.
 */
package app.util;

public abstract class ContentPanel {
    // Lays the content out vertically, filling in defaults unless bit 0 of $changed says they are set.
    public static final void Render(E.H_2 calendarState, p0.r_2 modifier, z.r0_2 contentPadding, E.j_2 verticalArrangement,
            int availableHeightDp, float calendarExpandedHeightDp, p0.i_2 horizontalAlignment, w.f_2 fadeInSpec,
            boolean compactSizeTransition, I0.a_2 visibilityThreshold, w.m_2 initialSizeCompensation,
            t.i_2 animateContentSize, j0.d_2 dateRangePicker, b0.m_2 composer, int $changed) {
        b0.r_2 $composer = (b0.r_2) composer;
        $composer.e0(1860873769);
        int dirty;
        // When the low two bits of calendarState's slot are 0, the caller gave no verdict, so the
        // composer compares the value and records 4 for changed or 2 for unchanged.
        if (($changed & 6) == 0) {
            dirty = ($composer.g(calendarState) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        // The modifier slot (bits 4 to 6) is filled the same way with 32 or 16. 0xd80 then writes
        // 3 into the low bits of the contentPadding and verticalArrangement slots (0x180 and
        // 0xc00), whatever the caller passed.
        int dirtyWithModifier = (($changed & 0x30) == 0 ? dirty | ($composer.g(modifier) ? 32 : 16) : dirty) | 0xd80;
        // availableHeightDp is slot 4, bits 13 to 15, hence 16384 or 8192.
        if (($changed & 0x6000) == 0) {
            dirtyWithModifier |= $composer.e(availableHeightDp) ? 16384 : 8192;
        }
        // 0x1b0000 writes 3 into slots 5 and 6, and 0x36000000 writes 3 into slots 8 and 9. If the
        // caller left fadeInSpec's bits (0xc00000) at 0, the extra 0x400000 puts 1 in that slot.
        int dirtyAll = 0x36000000 | ((0xc00000 & $changed) == 0 ? 0x5b0000 | dirtyWithModifier : dirtyWithModifier | 0x1b0000);
        w.m_2 sizeCompensation;
        t.i_2 contentSizeEffect;
        p0.i_2 alignment;
        I0.a_2 threshold;
        E.j_2 arrangement;
        w.f_2 fadeIn;
        z.r0_2 padding;
        // The mask keeps bit 0 plus the lowest bit of slots 0 to 9, and 306783378 is that mask
        // without bit 0. So the second argument is false only when every slot's low bit is set and
        // bit 0 is clear. With $changed 0, an unchanged calendarState (2), modifier (16) and
        // height (8192) make it false.
        if ($composer.T(dirtyAll & 1, (0x12492493 & dirtyAll) != 306783378)) {
            $composer.Y();
            int dirtyDefaults;
            if (($changed & 1) != 0 && !$composer.C()) {
                $composer.W();
                arrangement = verticalArrangement;
                alignment = horizontalAlignment;
                fadeIn = fadeInSpec;
                threshold = visibilityThreshold;
                sizeCompensation = initialSizeCompensation;
                contentSizeEffect = animateContentSize;
                // Both branches clear fadeInSpec's slot, bits 22 to 24, before the flags are
                // forwarded.
                dirtyDefaults = dirtyAll & 0xfe3fffff;
                padding = contentPadding;
            } else {
                float zero = 0;
                z.v0_2 defaultPadding = new z.v0_2(zero, zero, zero, zero);
                // This path forces calendarExpandedHeightDp to 0, and further down
                // compactSizeTransition to true, whatever the caller passed. The other branch
                // keeps both.
                calendarExpandedHeightDp = 0;
                alignment = p0.c_2.q;
                int stateDirty = dirtyAll & 0xe | 0x30000;
                E.B_2 snapSpec = new E.B_2();
                r.s_2 decayAnimation = q.f0_2.a($composer);
                Object springDefaults = r.H0_2.a;
                r.c0_2 snapAnimation = r.d_2.s(0.0F, 400.0F, (float) 1, 1);
                m1.c_2 density = (m1.c_2) $composer.k(Q0.p0_2.h);
                m1.m_2 layoutDirection = (m1.m_2) $composer.k(Q0.p0_2.n);
                // With calendarState's bits at 0, 0^6 is 6 > 4, so the composer compares it. Bits
                // at 4 make (bits & 6) == 4 true without a compare. Bits at 2 give 2^6 = 4, so the
                // test is false. The non-short-circuit | makes every other $composer.g and
                // $composer.e call run on each pass.
                boolean invalid = ((stateDirty & 0xe ^ 6) > 4 && $composer.g(calendarState) || (stateDirty & 6) == 4)
                        | $composer.g(decayAnimation) | $composer.g(snapAnimation) | $composer.g(snapSpec)
                        | $composer.g(density) | $composer.e(layoutDirection.ordinal());
                Object remembered = $composer.Q();
                b0.e_2 empty = b0.l_2.a;
                if (invalid || remembered == empty) {
                    E.n_2 layoutInfo = new E.n_2(0, calendarState, layoutDirection);
                    R.m_2 snapProvider = new R.m_2();
                    snapProvider.e = calendarState;
                    snapProvider.h = layoutInfo;
                    float minFlingVelocity = w.j_2.a;
                    // snapProvider's fields e and h hold calendarState and an E.n_2 built from it
                    // and the layout direction. It is wrapped together with the decay and snap
                    // values that were compared above.
                    remembered = new w.f_2(snapProvider, decayAnimation, snapAnimation);
                    $composer.n0(remembered);
                }
                fadeIn = (w.f_2) remembered;
                dirtyDefaults = dirtyAll & 0xfe3fffff;
                v.I0_2 defaultOrientation = v.I0_2.Vertical;
                int connectionDirty = dirtyAll & 0xe | 0x1b0;
                // The same calendarState-only test as above decides whether the E.a_2 that becomes
                // the threshold argument is rebuilt.
                int connectionInvalid = (connectionDirty & 0xe ^ 6) > 4 && $composer.g(calendarState)
                        || (connectionDirty & 6) == 4 ? 1 : 0;
                Object rememberedConnection = $composer.Q();
                if (connectionInvalid != 0 || rememberedConnection == empty) {
                    rememberedConnection = new E.a_2(calendarState);
                    $composer.n0(rememberedConnection);
                }
                E.a_2 connection = (E.a_2) rememberedConnection;
                w.l_2 startPosition = w.l_2.c;
                contentSizeEffect = t.n0_2.a($composer);
                arrangement = E.j_2.a;
                compactSizeTransition = true;
                threshold = connection;
                padding = defaultPadding;
                sizeCompensation = startPosition;
            }
            $composer.r();
            v.I0_2 orientation = v.I0_2.Vertical;
            // The flags are moved to D2_2.b's argument order. Modifier, first there, goes from
            // slot 1 to slot 0 (>> 3 & 0xe), so 32 becomes 4. calendarState goes from slot 0 to
            // slot 1 (<< 3 & 0x70), and padding stays in slot 2 (& 0x380).
            int shiftedRight = dirtyDefaults >> 6;
            int shiftedLeft = dirtyDefaults << 12;
            app.util.D2_2.b(modifier, calendarState, padding, fadeIn, compactSizeTransition, contentSizeEffect, availableHeightDp,
                    calendarExpandedHeightDp, arrangement, threshold, alignment, sizeCompensation, dateRangePicker, $composer,
                    shiftedLeft & 0x70000000 | (dirtyDefaults >> 3 & 0xe | 0x6000 | dirtyDefaults << 3 & 0x70
                    | dirtyDefaults & 0x380 | dirtyDefaults >> 18 & 0x1c00 | 0x380000 & shiftedRight
                    | 0xe000000 & shiftedLeft), dirtyDefaults >> 9 & 0xe | 0xd80 | 0xe000 & shiftedRight | 0x1b0000);
        } else {
            // On a skipped pass the passed values are kept so that the restart registration below
            // has something to capture.
            $composer.W();
            padding = contentPadding;
            arrangement = verticalArrangement;
            alignment = horizontalAlignment;
            fadeIn = fadeInSpec;
            threshold = visibilityThreshold;
            sizeCompensation = initialSizeCompensation;
            contentSizeEffect = animateContentSize;
        }
        b0.r0_2 scope = $composer.u();
        // The restart entry captures the resolved values, defaults included, along with the
        // original $changed.
        if (scope != null) {
            scope.d = new E.p_2(calendarState, modifier, padding, arrangement, availableHeightDp, calendarExpandedHeightDp,
                    alignment, fadeIn, compactSizeTransition, threshold, sizeCompensation, contentSizeEffect,
                    dateRangePicker, $changed);
        }
    }
}
