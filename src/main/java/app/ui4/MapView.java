/*
 * Collection view over one of two map kinds, set by the constructor: viewType 0 wraps a
 * CompactHashMap and viewType 1 a BreakEffect, and every operation switches on it. For type 0 only
 * clear, size and iterator are specialized; iterator walks the delegate map's values when
 * delegateOrNull returns one and a CompactHashIterator otherwise, and the other calls fall to
 * AbstractCollection through that iterator. Type 1 answers contains and isEmpty from the map, and
 * it tries remove, removeAll and retainAll through AbstractCollection first, switching to
 * key-based removal when that path throws UnsupportedOperationException.
 */
package app.ui4;

import java.util.AbstractCollection;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import app.util.ObjectEquality;

public final class MapView extends AbstractCollection {
    public final int viewType;
    public final AbstractMap map;

    public MapView(BreakEffect map) {
        this.viewType = 1;
        this.map = map;
    }

    @Override
    public boolean contains(Object obj) {
        switch (this.viewType) {
            case 1:
                return ((BreakEffect) this.map).containsValue(obj);
            default:
                return super.contains(obj);
        }
    }

    @Override
    public boolean isEmpty() {
        switch (this.viewType) {
            case 1:
                return ((BreakEffect) this.map).isEmpty();
            default:
                return super.isEmpty();
        }
    }

    @Override
    public final void clear() {
        switch (this.viewType) {
            case 0:
                ((CompactHashMap) this.map).clear();
                break;
            default:
                ((BreakEffect) this.map).clear();
                break;
        }
    }

    @Override
    public boolean remove(Object element) {
        switch (this.viewType) {
            case 1:
                BreakEffect breakEffect = (BreakEffect) this.map;
                boolean removed = false;
                try {
                    // AbstractCollection.remove finds the first equal element through iterator()
                    // and removes it with the iterator's remove.
                    return super.remove(element);
                } catch (UnsupportedOperationException e) {
                    // Fall back to removing the first entry holding this value
                    Iterator it = breakEffect.entrySet().iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        Map.Entry entry = (Map.Entry) it.next();
                        if (ObjectEquality.areEqual(element, entry.getValue())) {
                            breakEffect.remove(entry.getKey());
                            removed = true;
                            break;
                        }
                    }
                    return removed;
                }
            default:
                return super.remove(element);
        }
    }

    @Override
    public boolean removeAll(Collection elements) {
        switch (this.viewType) {
            case 1:
                BreakEffect breakEffect = (BreakEffect) this.map;
                try {
                    // throw null raises NullPointerException, which the catch below does not
                    // handle, so a null collection fails before anything is removed.
                    if (elements == null) {
                        throw null;
                    }
                    return super.removeAll(elements);
                } catch (UnsupportedOperationException e) {
                    // Gathers the key of every entry whose value is in elements, so every entry
                    // sharing such a value goes, unlike remove. For {a=1, b=1, c=2} and [1], keys
                    // a and b are removed through breakEffect.parent.keys().
                    HashSet hashSet = new HashSet();
                    for (Object obj : breakEffect.entrySet()) {
                        if (elements.contains(((Map.Entry) obj).getValue())) {
                            hashSet.add(((Map.Entry) obj).getKey());
                        }
                    }
                    return breakEffect.parent.keys().removeAll(hashSet);
                }
            default:
                return super.removeAll(elements);
        }
    }

    @Override
    public boolean retainAll(Collection elements) {
        switch (this.viewType) {
            case 1:
                BreakEffect breakEffect = (BreakEffect) this.map;
                try {
                    if (elements == null) {
                        throw null;
                    }
                    return super.retainAll(elements);
                } catch (UnsupportedOperationException e) {
                    // Gathers the keys whose values are in elements and keeps only those. For
                    // {a=1, c=2} and [1], only a is left.
                    HashSet hashSet = new HashSet();
                    for (Object obj : breakEffect.entrySet()) {
                        if (elements.contains(((Map.Entry) obj).getValue())) {
                            hashSet.add(((Map.Entry) obj).getKey());
                        }
                    }
                    return breakEffect.parent.keys().retainAll(hashSet);
                }
            default:
                return super.retainAll(elements);
        }
    }

    @Override
    public final int size() {
        switch (this.viewType) {
            case 0:
                return ((CompactHashMap) this.map).size();
            default:
                // Type 1 reports the size of backingMap instead of calling a method on the
                // BreakEffect itself.
                return ((BreakEffect) this.map).backingMap.size();
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.viewType) {
            case 0:
                CompactHashMap compactHashMap = (CompactHashMap) this.map;
                Map mapD = compactHashMap.delegateOrNull();
                Iterator it = mapD != null ? mapD.values().iterator() : new CompactHashIterator(compactHashMap, 2);
                return it;
            default:
                return new HashIteratorBase(((BreakEffect) this.map).entrySet().iterator());
        }
    }

    public MapView(CompactHashMap map) {
        this.viewType = 0;
        this.map = map;
    }
}
