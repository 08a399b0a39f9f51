/*
 * Supplies the content for one index of a list of help topics: it folds change bits for the scope
 * and index into flags and, when the composer's T check passes, wraps the topic at that index with
 * the shared scope, context, controller, expanded flag and colors in a FormSectionContent handed
 * to q4.g.
 */
package app.help;

import Y.q4;
import android.content.Context;
import app.navigation.FormSectionContent;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlinx.coroutines.CoroutineScope;
import z.H0_2;

public final class ItemListContent implements Function4 {
    public final List items;
    public final CoroutineScope scope;
    public final Context context;
    public final Y1.z_2 controller;
    public final boolean expanded;
    public final b0.Y_2 colors;

    public ItemListContent(List list, CoroutineScope coroutineScope, Context context, Y1.z_2 navController, boolean expanded, b0.Y_2 mutableState) {
        this.items = list;
        this.scope = coroutineScope;
        this.context = context;
        this.controller = navController;
        this.expanded = expanded;
        this.colors = mutableState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object flagsArg) {
        B.c_2 lazyItemScope = (B.c_2) scopeArg;
        int index = ((Number) indexArg).intValue();
        b0.m_2 composer = (b0.m_2) composerArg;
        int flags = ((Number) flagsArg).intValue();
        // Bits 1 to 3 describe the scope argument: 4 when g returns true for it, else 2, and this
        // is skipped when the caller already set those bits.
        if ((flags & 6) == 0) {
            flags = flags | (((b0.r_2) composer).g(lazyItemScope) ? 4 : 2);
        }
        if ((flags & 48) == 0) {
            flags |= ((b0.r_2) composer).e(index) ? 32 : 16;
        }
        // The mask 0x93 keeps bits 1, 2, 16 and 128, and only the pattern 146 (2|16|128) gives
        // false; flags 20 masks to 16 and gives true.
        boolean changed = (flags & 0x93) != 146;
        b0.r_2 composerImpl = (b0.r_2) composer;
        if (composerImpl.T(flags & 1, changed)) {
            // index must be within items and the element must be a HelpTopic, or get or the cast
            // throws.
            HelpTopic helpTopic = (HelpTopic) this.items.get(index);
            composerImpl.c0(-645270288);
            p0.r_2 fillWidth = H0_2.d(p0.o_2.a, 1.0f);
            boolean isExpanded = this.expanded;
            b0.Y_2 colors = this.colors;
            CoroutineScope coroutineScope = this.scope;
            Context context = this.context;
            Y1.z_2 navController = this.controller;
            q4.g(fillWidth, null, null, null, j0.i_2.c(1059919715, new FormSectionContent(helpTopic, coroutineScope, context, navController, isExpanded, colors), composerImpl), composerImpl, 24582, 14);
            composerImpl.q(false);
        } else {
            composerImpl.W();
        }
        return Unit.INSTANCE;
    }
}
