/*
 * Lays out one item of a reorderable list. animatedStateContent reads which arguments the caller
 * marked in changed and fills in default modifiers, animation specs and enabled when bit 0 of
 * changed is clear. It then picks the item's modifier by case and passes everything on to
 * DraggableItems.itemContent. The same state and key decide all three cases: first the value read
 * from draggingState, then a match between key and state.r_3, then neither.
 */
package app.util

/**
 * Copy of the reorderable list item (sh.calvin.reorderable ReorderableItem), moved here from
 * ThemeComponents.kt.
 */
object ReorderableItemContent {

    /**
     * Draggable list item: raises the dragged item (and the one just released) above its
     * neighbours, otherwise applies [animateModifier].
     */
    fun C.j_2.animatedStateContent(
        state: i9.A_2,
        key: Any,
        modifier: p0.r_2?,
        enabled: Boolean,
        animateModifier: p0.r_2?,
        content: j0.d_2,
        composer: b0.m_2,
        changed: Int
    ) {
        val composerImpl = composer as b0.r_2
        composerImpl.e0(-952947733)
        // changed holds one two-bit group per argument, three bits apart: 6 for the receiver, 0x30
        // state, 0x180 key, 0xc00 modifier, 0x6000 enabled, 0x30000 animateModifier and 0x180000
        // content. A group left at zero gets its upper bit (4, 32, 256, ...) when composerImpl's
        // check returns true, and its lower bit (2, 16, 128, ...) otherwise.
        var dirty = if ((changed and 6) == 0) {
            (if (composerImpl.g(this)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.g(state)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.i(key)) 256 else 128)
        }
        // 0x6c00 sets both bits of the modifier and enabled groups, and 0x16c00 also sets the
        // lower bit (65536) of animateModifier's group, so those three are never passed to
        // composerImpl's checks.
        var dirtyAll = dirty or 0x6c00
        if ((0x30000 and changed) == 0) {
            dirtyAll = 0x16c00 or dirty
        }
        if ((0x180000 and changed) == 0) {
            dirtyAll = dirtyAll or (if (composerImpl.i(content)) 1048576 else 524288)
        }
        var isEnabled = enabled
        val resolvedModifier: p0.r_2?
        val resolvedAnimateModifier: p0.r_2?
        if ((0x92493 and dirtyAll) == 599186 && composerImpl.F()) {
            composerImpl.W()
            resolvedModifier = modifier
            resolvedAnimateModifier = animateModifier
        } else {
            composerImpl.Y()
            val emptyModifier = p0.o_2.a
            val flags: Int
            // With bit 0 of changed clear, the else branch always runs: it sets modifier,
            // animateModifier and enabled to the empty modifier, itemAnimation and true, whatever
            // the caller passed.
            if ((changed and 1) != 0 && !composerImpl.C()) {
                composerImpl.W()
                flags = dirtyAll and 0x70000.inv()
                resolvedModifier = modifier
                resolvedAnimateModifier = animateModifier
            } else {
                val fadeInSpec = r.d_2.s(0.0f, 400.0f, null, 5)
                val one = 1L
                // offset threshold packed as (1, 1)
                val placementSpec = r.d_2.s(0.0f, 400.0f, m1.j_2((one shl 32) or (one and 0xffffffffL)), 1)
                val fadeOutSpec = r.d_2.s(0.0f, 400.0f, null, 5)
                val itemAnimation = D.l_2(fadeInSpec, placementSpec, fadeOutSpec)
                flags = dirtyAll and 0x70000.inv()
                resolvedAnimateModifier = itemAnimation
                resolvedModifier = emptyModifier
                isEnabled = true
            }
            composerImpl.r()
            val draggingState = b0.s_2.j(D2.b_2(9, key, state))
            val isDragging = draggingState.getValue() as Boolean
            val empty = b0.l_2.a
            val offsetModifier: p0.r_2?
            if (isDragging) {
                composerImpl.c0(-17065140)
                val raised = p0.a_2.d(emptyModifier, 1.0f)
                composerImpl.c0(-1663116310)
                val stateChanged = (flags and 0x70) == 32
                var layerBlock = composerImpl.Q()
                if (stateChanged || layerBlock === empty) {
                    layerBlock = i9.x_2(state, 0)
                    composerImpl.n0(layerBlock)
                }
                val block = layerBlock as E6.k_2
                composerImpl.q(false)
                offsetModifier = w0.A_2.n(raised, block)
                composerImpl.q(false)
            } else if (key == state.r_3.getValue()) {
                composerImpl.c0(-16810072)
                val raised = p0.a_2.d(emptyModifier, 1.0f)
                composerImpl.c0(-1663108082)
                val stateChanged = (flags and 0x70) == 32
                var layerBlock = composerImpl.Q()
                if (stateChanged || layerBlock === empty) {
                    layerBlock = i9.x_2(state, 1)
                    composerImpl.n0(layerBlock)
                }
                val block = layerBlock as E6.k_2
                composerImpl.q(false)
                offsetModifier = w0.A_2.n(raised, block)
                composerImpl.q(false)
            } else {
                composerImpl.c0(-16538760)
                composerImpl.q(false)
                offsetModifier = resolvedAnimateModifier
            }
            // flags shr 3 moves each group down one slot: state's group lands in bits 1-2, key's
            // in 4-5, and so on in this call's argument order. 0x71c7e keeps the state, key,
            // enabled and content groups and zeroes the groups for the modifier and dragging flag,
            // which are computed here.
            DraggableItems.itemContent(
                state,
                key,
                resolvedModifier!!.e(offsetModifier),
                isEnabled,
                draggingState.getValue() as Boolean,
                content,
                composerImpl,
                0x71c7e and (flags shr 3)
            )
        }
        composerImpl.u()?.d = i9.w_2(this, state, key, resolvedModifier, isEnabled, resolvedAnimateModifier, content, changed, 0)
    }
}
