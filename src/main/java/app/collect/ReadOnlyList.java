/*
 * A marker type that joins the List contract with IndexedIterator and adds no members of its own.
 */
package app.collect;

import markers.IndexedIterator;

import java.util.List;

public interface ReadOnlyList extends List, IndexedIterator {
}
