/*
 * Captures the arguments of one NamedItemEditor.editNameList call, so that each run of invoke
 * replays the call with the same argument set.
 */
package app.approval;

import app.ui4.NamedItemEditor;
import functions.Function2;
import functions.ValueCallback;
import java.util.ArrayList;
import state.Composer;
import state.StateFactory;
import units.Unit;

// Restartable wrapper that re-invokes NamedItemEditor.editNameList with its captured arguments.
public final class ListContent implements Function2 {
    /**
     * The list reference is stored as given, so later changes the caller makes to it are seen by
     * every replay.
     */
    public final ArrayList items;

    public final String title;

    public final String subtitle;

    public final String emptyText;

    public final ValueCallback onItemClick;

    public final Function2 trailingContent;

    public final ValueCallback onLongClick;

    public final String contentDescription;

    /**
     * Holds the changed-flags bits that each replay feeds to StateFactory.updateChangedFlags; it
     * is never compared with items.
     */
    public final int count;

    public final int style;

    public ListContent(ArrayList items, String title, String subtitle, String emptyText, ValueCallback onItemClick, Function2 trailingContent, ValueCallback onLongClick, String contentDescription, int count, int style) {
        this.items = items;
        this.title = title;
        this.subtitle = subtitle;
        this.emptyText = emptyText;
        this.onItemClick = onItemClick;
        this.trailingContent = trailingContent;
        this.onLongClick = onLongClick;
        this.contentDescription = contentDescription;
        this.count = count;
        this.style = style;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        // The incoming $changed is ignored. count | 1 forces the lowest bit on, so count 6 becomes
        // 7 and count 7 stays 7.
        int changed = StateFactory.updateChangedFlags(count | 1);
        NamedItemEditor.editNameList(items, title, subtitle, emptyText, onItemClick, trailingContent, onLongClick, contentDescription, (Composer) $composer, changed, style);
        return Unit.INSTANCE;
    }
}
