/*
 * Presents a CompactHashMap as a Set: mode 0 behaves as its entry set and any other mode as its
 * key set, fixed in the constructor. Each operation first asks the owner for d(). When that
 * returns a non-null Map, the call goes to its entrySet() or keySet(); only otherwise do the
 * methods work on the owner's arrays and lookups directly. clear and size act the same in both
 * modes and go straight to the map.
 */
package app.ui4;

import app.util.HashTableOps;
import app.util.ObjectEquality;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class CompactHashView extends AbstractSet {
    public final int mode;
    public final CompactHashMap map;

    public CompactHashView(CompactHashMap map, int mode) {
        this.mode = mode;
        this.map = map;
    }

    @Override // java.util.AbstractCollection
    public void clear() {
        switch (this.mode) {
            case 0:
                this.map.clear();
                return;
            default:
                this.map.clear();
                return;
        }
    }

    @Override // java.util.AbstractCollection
    public boolean contains(Object o) {
        boolean containsKey;
        switch (this.mode) {
            case 0:
                CompactHashMap compactHashMap = this.map;
                Map delegateOrNull = compactHashMap.d();
                if (delegateOrNull != null) {
                    return delegateOrNull.entrySet().contains(o);
                }
                // An entry matches only when h finds its key and the value at that slot in c() is
                // equal under ObjectEquality.b, so an entry with the right key but a different
                // value is reported as absent.
                if (!(o instanceof Map.Entry)) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) o;
                int indexOf = compactHashMap.h(entry.getKey());
                return indexOf != -1 && ObjectEquality.b(compactHashMap.c()[indexOf], entry.getValue());
            default:
                containsKey = this.map.containsKey(o);
                return containsKey;
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.lang.Iterable
    public Iterator iterator() {
        switch (this.mode) {
            case 0:
                CompactHashMap compactHashMap = this.map;
                Map delegateOrNull = compactHashMap.d();
                if (delegateOrNull != null) {
                    return delegateOrNull.entrySet().iterator();
                }
                return new CompactHashIterator(compactHashMap, 1);
            default:
                CompactHashMap compactHashMap2 = this.map;
                Map delegateOrNull2 = compactHashMap2.d();
                if (delegateOrNull2 != null) {
                    return delegateOrNull2.keySet().iterator();
                }
                return new CompactHashIterator(compactHashMap2, 0);
        }
    }

    @Override // java.util.AbstractCollection
    public boolean remove(Object o) {
        boolean removeByBucketScan;
        switch (this.mode) {
            case 0:
                CompactHashMap compactHashMap = this.map;
                Map delegateOrNull = compactHashMap.d();
                if (delegateOrNull != null) {
                    return delegateOrNull.entrySet().remove(o);
                }
                if (!(o instanceof Map.Entry)) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) o;
                if (compactHashMap.f()) {
                    return false;
                }
                // HashTableOps.b gets the key and the value together with the mask from g() and
                // the owner's table and arrays; a return of -1 means nothing was removed.
                int mask = compactHashMap.g();
                Object key = entry.getKey();
                Object value = entry.getValue();
                Object table = compactHashMap.e;
                // The table is the owner's e field; requireNonNull makes a null table fail here
                // with NullPointerException rather than inside HashTableOps.b.
                Objects.requireNonNull(table);
                int removedIndex = HashTableOps.b(key, value, mask, table, compactHashMap.a(), compactHashMap.b(), compactHashMap.c());
                if (removedIndex == -1) {
                    return false;
                }
                // The owner is updated only after a hit: e(removedIndex, mask) runs first, then l
                // is decremented and k is raised by 32, so a miss leaves l and k unchanged.
                compactHashMap.e(removedIndex, mask);
                compactHashMap.l--;
                compactHashMap.k += 32;
                return true;
            default:
                CompactHashMap compactHashMap2 = this.map;
                Map delegateOrNull2 = compactHashMap2.d();
                if (delegateOrNull2 != null) {
                    return delegateOrNull2.keySet().remove(o);
                }
                // The key view reports a removal whenever j(o) returns anything other than
                // CompactHashMap.p, including a null result.
                removeByBucketScan = compactHashMap2.j(o) != CompactHashMap.p;
                return removeByBucketScan;
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public int size() {
        switch (this.mode) {
            case 0:
                return this.map.size();
            default:
                return this.map.size();
        }
    }
}
