/*
 * Composable Function2 that passes the same six captured values to either DocumentPreview or
 * AssignmentScreen, depending on the mode fixed at construction.
 */
package app.invoice2;

import functions.Function0;
import functions.Function1;
import functions.Function2;

import layout.ContentPadding;

import state.Composer;

import b0.s_2;

import units.Unit;

import app.ui4.DocumentPreviewUtils;

import app.finance.summary.AssignmentScreenKt;

public final class PagerSlotContent implements Function2 {
    /**
     * 0 selects DocumentPreview; any other value selects AssignmentScreen.
     */
    public final int mode;
    public final String label;
    public final String description;
    public final String tag;
    public final Function0 onClick;
    public final Function1 itemFormatter;
    public final ContentPadding style;

    public PagerSlotContent(String label, String description, String tag, Function0 onClick, Function1 itemFormatter, ContentPadding style, int flags, int mode) {
        this.mode = mode;
        this.label = label;
        this.description = description;
        this.tag = tag;
        this.onClick = onClick;
        this.itemFormatter = itemFormatter;
        this.style = style;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0:
                Composer previewComposer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The flags handed on come from s_2.C(1), not from changedArg. Unboxing changedArg
                // only requires it to be an Integer, and any other type throws ClassCastException.
                int previewFlags = s_2.C(1);
                // Arguments keep the constructor's order: label, description, tag, onClick,
                // itemFormatter, style.
                DocumentPreviewUtils.DocumentPreview(this.label, this.description, this.tag, this.onClick, this.itemFormatter, this.style, previewComposer, previewFlags);
                break;
            default:
                Composer screenComposer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int screenFlags = s_2.C(1);
                // Same argument order as the preview branch, so both callees must accept an
                // identical parameter list.
                AssignmentScreenKt.AssignmentScreen(this.label, this.description, this.tag, this.onClick, this.itemFormatter, this.style, screenComposer, screenFlags);
                break;
        }
        return Unit.a;
    }
}
