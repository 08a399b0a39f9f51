/*
 * A persistent set that is a view over the keys of a PersistentMapBase: membership is a key
 * lookup, size is the map's size field, and iteration starts from first over the map. The
 * constructor accepts any map, so only EMPTY is sure to be empty.
 */
package app.collections2;

import app.collections.api.PersistentSet;

import app.collections.base.AbstractSet;

import app.collections.iterators.PersistentSetIterator;

import app.collections.persistent.PersistentMapBase;

import app.ownership.OwnershipToken;

import java.util.Iterator;

public final class EmptyCollection extends AbstractSet<Object> implements PersistentSet<Object> {
    public static final EmptyCollection EMPTY;
    
    static {
        // A single OwnershipToken.INSTANCE fills both first and second for EMPTY, which is paired
        // with PersistentMapBase.EMPTY.
        final Object obj = OwnershipToken.INSTANCE;
        EMPTY = new EmptyCollection(obj, obj, PersistentMapBase.EMPTY);
    }
    
    public final Object first;
    public final Object second;
    public final PersistentMapBase map;
    
    public EmptyCollection(final Object first, final Object second, final PersistentMapBase map) {
        this.first = first;
        this.second = second;
        this.map = map;
    }
    
    @Override
    public final boolean contains(final Object element) { return this.map.containsKey(element); }
    
    @Override
    public final int getSize() { return this.map.size; }
    
    @Override
    public final Iterator iterator() { return new PersistentSetIterator(this.first, this.map); }
}
