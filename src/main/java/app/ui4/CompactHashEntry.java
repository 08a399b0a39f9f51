/*
 * A Map.Entry for one key of a CompactHashMap that remembers the slot index it was read from. When
 * the owner's d() returns a non-null Map, reads and writes go to that map. Otherwise refreshIndex
 * finds the key again with h() before the owner's c() array is touched, so the entry keeps working
 * after later inserts or removals move its key.
 */
package app.ui4;

import app.util.ObjectEquality;

import java.util.Map;

public final class CompactHashEntry extends HashIteratorBase {
    public final CompactHashMap owner;
    public final Object key;
    /**
     * Cached slot of the key; -1 means the last lookup did not find it.
     */
    public int index;

    public CompactHashEntry(CompactHashMap owner, int index) {
        super(0);
        this.owner = owner;
        Object notFound = CompactHashMap.p;
        this.key = owner.b()[index];
        this.index = index;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        CompactHashMap compactHashMap = this.owner;
        Map delegate = compactHashMap.d();
        if (delegate != null) {
            return delegate.get(this.key);
        }
        refreshIndex();
        int i = this.index;
        if (i == -1) {
            return null;
        }
        return compactHashMap.c()[i];
    }

    // Looks the key up again if the cached index no longer points at it
    public final void refreshIndex() {
        int index = this.index;
        Object key = this.key;
        CompactHashMap compactHashMap = this.owner;
        // Example: if the key was cached at slot 3 and the map's size has dropped to 3, index 3
        // fails the size check and h(key) is asked for the current slot.
        if (index == -1 || index >= compactHashMap.size() || !ObjectEquality.b(key, compactHashMap.b()[this.index])) {
            Object obj = CompactHashMap.p;
            this.index = compactHashMap.h(key);
        }
    }

    @Override
    public final Object setValue(Object obj) {
        CompactHashMap compactHashMap = this.owner;
        Map map = compactHashMap.d();
        Object key = this.key;
        if (map != null) {
            return map.put(key, obj);
        }
        refreshIndex();
        int i = this.index;
        // A key that disappeared after the entry was made is written back through the owner's put,
        // and null is returned because no old value exists.
        if (i == -1) {
            compactHashMap.put(key, obj);
            return null;
        }
        Object obj2 = compactHashMap.c()[i];
        compactHashMap.c()[this.index] = obj;
        return obj2;
    }
}
