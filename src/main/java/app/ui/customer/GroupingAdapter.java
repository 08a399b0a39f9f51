/*
 * Supplies Kotlin's Grouping with a key for each element and an iterator over the list given at
 * construction, so callers can count or fold by key. Variant 2 keys foreign-key violations by
 * child and parent table. Every other variant keys outbox entries by document type.
 */
package app.ui.customer;

import app.backup.FkViolation;
import app.ui3.RememberHelper;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.Grouping;
import room.outbox.OutboxEntry;

// Groups outbox entries by document type, or foreign-key violations by relation
public final class GroupingAdapter implements Grouping {
    public final int variant;

    public final java.lang.Iterable elements;

    public GroupingAdapter(int variant, List elements) {
        this.variant = variant;
        this.elements = elements;
    }

    @java.lang.Override
    public final java.lang.Object keyOf(java.lang.Object element) {
        switch (variant) {
            case 2:
                {
                    java.lang.String childTable = ((FkViolation) (element)).childTable;
                    java.lang.String separator = " -> ";
                    java.lang.String parentTable = ((FkViolation) (element)).parentTable;
                    // The key is built from childTable, the arrow separator and parentTable, in
                    // that order, for example orders, " -> ", customers.
                    return RememberHelper.concat(childTable, separator, parentTable);
                }
            default:
                {
                    java.lang.String docType = ((OutboxEntry) (element)).getDocType();
                    // A null document type maps to the empty-string key, so all such entries fall
                    // into one group.
                    return docType == null ? "" : docType;
                }
        }
    }

    @java.lang.Override
    public final Iterator sourceIterator() {
        return elements.iterator();
    }
}
