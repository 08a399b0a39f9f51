/*
 * Holds thirty shared instances, one for each index 0 to 29, and each one draws one fixed piece of
 * job-screen content when called with a composer and a change mask. invoke ignores its first
 * argument, casts the second to b0.m_2 and the third to Number, then dispatches on index. Every
 * branch first tests the mask and may return early, then makes its drawing calls and returns the
 * value read into unit. Most branches draw one text label through d6_2.b. The rest draw an inset
 * spacer, an icon with a label, a styled message or header, a q4.g call that wraps content from
 * ComposableLambdas, or a padded node that holds a message. Since index is the only field and it
 * is a val, one instance can be reused for any number of calls.
 */
package app.jobs.ui

import Y.M6_2
import Y.N6_2
import Y.d6_2
import Y.q4
import Y.z2_2
import z.S0

/**
 * Composable content lambdas for the job screens; [index] selects which content is drawn.
 */
class ClockOutCoroutine(@JvmField val index: Int) : E6.o_2 {
    /**
     * Each constant gets a distinct index from 0 to 29. The when in invoke matches on the index
     * alone, so what is drawn depends on the number and not on the field name. For example,
     * ralvaTraLabel (9) draws "Approved Work".
     */
    companion object {
        /**
         * Index 0 draws "Cancel". Indices 3, 10 and 16 draw the same text from separate branches.
         */
        @JvmField val cancelLabel = ClockOutCoroutine(0)
        @JvmField val approveAndLockLabel = ClockOutCoroutine(1)
        @JvmField val approveAnywayLabel = ClockOutCoroutine(2)
        @JvmField val cancelApproveLabel = ClockOutCoroutine(3)
        @JvmField val workCompleteLabel = ClockOutCoroutine(4)
        @JvmField val closeJobLabel = ClockOutCoroutine(5)
        @JvmField val startLabel = ClockOutCoroutine(6)
        /**
         * Indices 6 and 7 are separate branches drawing "Start" and "Stop". Neither reads or keeps
         * any state about the other.
         */
        @JvmField val stopLabel = ClockOutCoroutine(7)
        @JvmField val addTimeLabel = ClockOutCoroutine(8)
        @JvmField val ralvaTraLabel = ClockOutCoroutine(9)
        @JvmField val cancelEditLabel = ClockOutCoroutine(10)
        @JvmField val saveLabel = ClockOutCoroutine(11)
        /**
         * Indices 12 and 20 both draw "Edit". Indices 13, 15 and 23 all draw "Delete".
         */
        @JvmField val editLabel = ClockOutCoroutine(12)
        @JvmField val deleteLabel = ClockOutCoroutine(13)
        /**
         * Indices 14 and 22 run identical code. Both draw only a spacer, with no text.
         */
        @JvmField val bottomSpacer = ClockOutCoroutine(14)
        @JvmField val confirmDeleteLabel = ClockOutCoroutine(15)
        @JvmField val cancelDeleteLabel = ClockOutCoroutine(16)
        @JvmField val addMaterialButtonContent = ClockOutCoroutine(17)
        @JvmField val nothingToBuyText = ClockOutCoroutine(18)
        @JvmField val copyListLabel = ClockOutCoroutine(19)
        @JvmField val editListLabel = ClockOutCoroutine(20)
        @JvmField val jobCardItem = ClockOutCoroutine(21)
        @JvmField val jobListBottomSpacer = ClockOutCoroutine(22)
        @JvmField val deleteItemLabel = ClockOutCoroutine(23)
        @JvmField val addMaterialsLabel = ClockOutCoroutine(24)
        @JvmField val materialsHeader = ClockOutCoroutine(25)
        @JvmField val noMaterialsCardContent = ClockOutCoroutine(26)
        @JvmField val taskCardItem = ClockOutCoroutine(27)
        @JvmField val timeEntriesHeader = ClockOutCoroutine(28)
        /**
         * This is the highest index in the set. Index 29 has no branch of its own and is reached
         * through the else branch.
         */
        @JvmField val noTimeEntriesCardContent = ClockOutCoroutine(29)
    }

    /**
     * o1 is never read. o2 must be a b0.m_2 and o3 a Number, or the casts throw before anything is
     * drawn. A null in either position also fails, because both cast targets are non-null types.
     */
    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
        // This base modifier is read once. Branches 17, 21, 26, 27 and the else branch build their
        // modifiers on it. The plain label branches never use it.
        val modifier = p0.o_2.a
        // Read once before dispatch and returned unchanged by every path, whether a branch skips
        // or draws.
        val unit = n6.F_2.a
        // Any index not matched here falls to the else branch, including negatives and values
        // above 29. An instance built with 30 or -1 therefore behaves exactly like
        // noTimeEntriesCardContent.
        when (index) {
            0 -> {
                val composer = o2 as b0.m_2
                // Only bits 0x10 and 0x01 of changed matter to the skip test. With changed = 16,
                // 16 and 0x11 gives 16, so the composer is consulted. With 17 or 0 the result is
                // 17 or 0, and the label is always drawn.
                val changed = (o3 as Number).toInt()
                // Skip when the inputs are unchanged and the composer allows skipping.
                if ((changed and 0x11) == 16) {
                    // The downcast to b0.r_2 happens only inside the test. If F() is true, W() is
                    // called and the branch returns without drawing. Otherwise control falls
                    // through to the draw call.
                    val composerImpl = composer as b0.r_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return unit
                    }
                }
                // Only the string and the composer change between the plain label branches. The
                // other arguments are nulls, zeros and false, and the trailing 6, 0, 262142 are
                // the same in each of them.
                d6_2.b("Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                        262142)
                return unit
            }
            1 -> {
                val composer = o2 as b0.m_2
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as b0.r_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return unit
                    }
                }
                // The ampersand is part of the literal text. No formatting step processes it.
                d6_2.b("Approve & Lock", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 262142)
                return unit
            }
            2 -> {
                val composer = o2 as b0.m_2
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as b0.r_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return unit
                    }
                }
                // Index 2 draws this text. The text of index 1 is in a separate branch, so editing
                // one does not affect the other.
                d6_2.b("Approve anyway", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 262142)
                return unit
            }
            3 -> {
                val composer = o2 as b0.m_2
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as b0.r_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return unit
                    }
                }
                // Same text as index 0. Because every duplicate is its own branch, rewording one
                // "Cancel" leaves the other three as they are.
                d6_2.b("Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                        262142)
                return unit
            }
            4 -> {
                val composer = o2 as b0.m_2
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as b0.r_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return unit
                    }
                }
                // Plain label drawn with the same default arguments as the other text-only
                // branches.
                d6_2.b("Work Complete", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 262142)
                return unit
            }
            5 -> {
                val composer = o2 as b0.m_2
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as b0.r_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return unit
                    }
                }
                // Index 5 draws this label. The branch changes no job state and only draws text.
                d6_2.b("Close Job", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6,
                        0, 262142)
                return unit
            }
            6 -> {
                val composer = o2 as b0.m_2
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as b0.r_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return unit
                    }
                }
                d6_2.b("Start", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                        262142)
                return unit
            }
            7 -> {
                val composer = o2 as b0.m_2
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as b0.r_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return unit
                    }
                }
                // Identical in shape to index 6 except for the string.
                d6_2.b("Stop", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                        262142)
                return unit
            }
            8 -> {
                val composer = o2 as b0.m_2
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as b0.r_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return unit
                    }
                }
                // Index 8 draws this label with the same defaults as the other plain labels.
                d6_2.b("Add time", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6,
                        0, 262142)
                return unit
            }
            9 -> {
                val composer = o2 as b0.m_2
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as b0.r_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return unit
                    }
                }
                // ralvaTraLabel maps here. The field name and the string differ, and the string is
                // what appears on screen.
                d6_2.b("Approved Work", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 262142)
                return unit
            }
            10 -> {
                val composer = o2 as b0.m_2
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as b0.r_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return unit
                    }
                }
                // Third copy of "Cancel", reached through cancelEditLabel.
                d6_2.b("Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                        262142)
                return unit
            }
            11 -> {
                val composer = o2 as b0.m_2
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as b0.r_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return unit
                    }
                }
                // Index 11 draws "Save" as a plain label. No save action runs in this branch.
                d6_2.b("Save", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                        262142)
                return unit
            }
            12 -> {
                val composer = o2 as b0.m_2
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as b0.r_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return unit
                    }
                }
                // First "Edit" branch. Index 20 is an independent copy of it.
                d6_2.b("Edit", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                        262142)
                return unit
            }
            13 -> {
                val composer = o2 as b0.m_2
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as b0.r_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return unit
                    }
                }
                // First of three "Delete" branches; the others are indices 15 and 23.
                d6_2.b("Delete", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                        262142)
                return unit
            }
            14 -> {
                val composer = o2 as b0.m_2
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as b0.r_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return unit
                    }
                }
                val insetsCache = S0.w
                // Spacer as tall as the bottom window inset.
                z.e_2.h(composer, z.e_2.K(z.d_2.e(composer).c))
                return unit
            }
            15 -> {
                val composer = o2 as b0.m_2
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as b0.r_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return unit
                    }
                }
                // confirmDeleteLabel also draws plain "Delete" and not a different confirmation
                // text.
                d6_2.b("Delete", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                        262142)
                return unit
            }
            16 -> {
                val composer = o2 as b0.m_2
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as b0.r_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return unit
                    }
                }
                // cancelDeleteLabel shares the "Cancel" text with indices 0, 3 and 10.
                d6_2.b("Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                        262142)
                return unit
            }
            17 -> {
                val composer = o2 as b0.m_2
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as b0.r_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return unit
                    }
                }
                // Icon, a small gap, then the label.
                z2_2.b(app.ui4.O_2.a(), null, null, 0L, composer, 48, 12)
                // The gap of 8 is built on the shared base modifier. Changing the 8 moves the
                // label relative to the icon drawn just before it.
                z.e_2.h(composer, z.H0_2.r(modifier, 8))
                // Singular "Add Material", unlike the plural text drawn by index 24.
                d6_2.b("Add Material", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                        6, 0, 262142)
                return unit
            }
            18 -> {
                val composer = o2 as b0.m_2
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as b0.r_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return unit
                    }
                }
                val typographyKey = N6_2.a
                // This branch downcasts before drawing because it reads two values through the
                // composer. It reads field k of the M6_2 returned for N6_2.a, and field s of the
                // Y.z0_2 returned for Y.A0_2.a.
                val composerImpl = composer as b0.r_2
                val textStyle = (composerImpl.k(typographyKey) as M6_2).k
                // Unlike the plain labels, this call passes a non-default third argument and a
                // style. It also ends with 131066 instead of 262142.
                d6_2.b("Nothing to buy for this job yet.", null, (composerImpl.k(Y.A0_2.a) as Y.z0_2).s, 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, composer, 6, 0, 131066)
                return unit
            }
            19 -> {
                val composer = o2 as b0.m_2
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as b0.r_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return unit
                    }
                }
                // Index 19 draws "Copy list". No copy operation takes place in this branch.
                d6_2.b("Copy list", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6,
                        0, 262142)
                return unit
            }
            20 -> {
                val composer = o2 as b0.m_2
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as b0.r_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return unit
                    }
                }
                d6_2.b("Edit", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                        262142)
                return unit
            }
            21 -> {
                val composer = o2 as b0.m_2
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as b0.r_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return unit
                    }
                }
                // The contents of the item are defined by ComposableLambdas.jobCardContent, not
                // here. This branch only supplies z.H0_2.d(modifier, 1.0f) and the composer to
                // q4.g.
                q4.g(z.H0_2.d(modifier, 1.0f), null, null, null, ComposableLambdas.jobCardContent, composer, 24582, 14)
                return unit
            }
            22 -> {
                val composer = o2 as b0.m_2
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as b0.r_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return unit
                    }
                }
                val insetsCache = S0.w
                // Same spacer as index 14. The two are independent copies, so a change to one must
                // be repeated in the other to keep them alike.
                z.e_2.h(composer, z.e_2.K(z.d_2.e(composer).c))
                return unit
            }
            23 -> {
                val composer = o2 as b0.m_2
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as b0.r_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return unit
                    }
                }
                d6_2.b("Delete", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                        262142)
                return unit
            }
            24 -> {
                val composer = o2 as b0.m_2
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as b0.r_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return unit
                    }
                }
                // Plural text, unlike the "Add Material" label drawn with an icon in index 17.
                d6_2.b("Add Materials", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 262142)
                return unit
            }
            25 -> {
                val composer = o2 as b0.m_2
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as b0.r_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return unit
                    }
                }
                val typographyKey = N6_2.a
                d6_2.b("Materials", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        ((composer as b0.r_2).k(typographyKey) as M6_2).g, composer, 6, 0, 131070)
                return unit
            }
            26 -> {
                val composer = o2 as b0.m_2
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as b0.r_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return unit
                    }
                }
                // Padded column node holding the empty-state text.
                val paddedModifier = z.e_2.B(modifier, 16)
                // The measure policy is built from z.k_2.c and p0.c_2.s before the node sequence
                // starts. It is written into the node at the first b0.s_2.z call below.
                val measurePolicy = z.v_2.a(z.k_2.c, p0.c_2.s, composer, 0)
                val composerImpl = composer as b0.r_2
                // The hash of T and the result of m() are captured before g0() is called. They are
                // then written through b0.s_2.p and b0.s_2.z after the branch on S.
                val compositeKeyHash = composerImpl.T.hashCode()
                val localMap = composerImpl.m()
                // The padded modifier is passed through p0.a_2.c here. The result, not
                // paddedModifier itself, is what gets written with key P0.f_2.d.
                val materializedModifier = p0.a_2.c(composer, paddedModifier)
                val nodeFactory = P0.f_2.b
                composerImpl.g0()
                // nodeFactory is passed to l only when S is true. When S is false, q0() runs
                // instead and nodeFactory goes unused. Both paths continue to the same five
                // writes.
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.q0()
                }
                // Five writes follow. b0.s_2.z is used three times with keys f, e and d, b0.s_2.p
                // with key g for the hash, and b0.s_2.v with key h. Each key appears once.
                b0.s_2.z(P0.f_2.f, composer, measurePolicy)
                b0.s_2.z(P0.f_2.e, composer, localMap)
                b0.s_2.p(composer, compositeKeyHash, P0.f_2.g)
                b0.s_2.v(composer, P0.f_2.h)
                b0.s_2.z(P0.f_2.d, composer, materializedModifier)
                // The message is drawn after the five writes and before q(true). Keep it between
                // g0() and q(true) together with those writes.
                d6_2.b("No materials linked to this task.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 6, 0, 262142)
                // q(true) closes the sequence that g0() opened. No statement between them returns,
                // so once the skip test passes, every path reaches this call.
                composerImpl.q(true)
                return unit
            }
            27 -> {
                val composer = o2 as b0.m_2
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as b0.r_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return unit
                    }
                }
                // The item's contents come from ComposableLambdas.taskCardContent. Apart from that
                // content argument, this branch matches index 21.
                q4.g(z.H0_2.d(modifier, 1.0f), null, null, null, ComposableLambdas.taskCardContent, composer, 24582, 14)
                return unit
            }
            28 -> {
                val composer = o2 as b0.m_2
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as b0.r_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return unit
                    }
                }
                val typographyKey = N6_2.a
                // Uses the same style field g as the "Materials" header of index 25.
                d6_2.b("Time Entries", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        ((composer as b0.r_2).k(typographyKey) as M6_2).g, composer, 6, 0, 131070)
                return unit
            }
            else -> {
                val composer = o2 as b0.m_2
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as b0.r_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return unit
                    }
                }
                // This is the same node sequence as index 26, with only the message text changed.
                // A change to the layout steps in one branch must also be made in the other.
                val paddedModifier = z.e_2.B(modifier, 16)
                val measurePolicy = z.v_2.a(z.k_2.c, p0.c_2.s, composer, 0)
                val composerImpl = composer as b0.r_2
                val compositeKeyHash = composerImpl.T.hashCode()
                val localMap = composerImpl.m()
                val materializedModifier = p0.a_2.c(composer, paddedModifier)
                val nodeFactory = P0.f_2.b
                composerImpl.g0()
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.q0()
                }
                b0.s_2.z(P0.f_2.f, composer, measurePolicy)
                b0.s_2.z(P0.f_2.e, composer, localMap)
                b0.s_2.p(composer, compositeKeyHash, P0.f_2.g)
                b0.s_2.v(composer, P0.f_2.h)
                b0.s_2.z(P0.f_2.d, composer, materializedModifier)
                // This message is drawn for index 29 and for any index outside 0 to 28.
                d6_2.b("No time entries for this task.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 6, 0, 262142)
                // Ends the sequence opened by g0() above. Nothing between the two calls returns
                // early.
                composerImpl.q(true)
                return unit
            }
        }
    }
}
