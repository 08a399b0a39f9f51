/*
 * Immutable trie-backed map from MapKey to MapValue used as a CompositionLocalMap; put yields a
 * new map only when the trie changes, and builder or toMutableMap start a PersistentHashMapBuilder
 * seeded with this map.
 */
package app.persistent;

import state.MapValue;
import state.CompositionLocalMap;
import state.MapKey;

import app.gradient.ColorResourceCache;

import immutable.MapBuilder;

import persistentmap.PersistentHashMapBuilderBase;
import persistentmap.PersistentMapBase;
import persistentmap.TrieNode;

public final class PersistentHashMap extends PersistentMapBase implements CompositionLocalMap {
    public static final PersistentHashMap EMPTY = new PersistentHashMap(TrieNode.e, 0);

    @Override
    public final MapBuilder builder() {
        PersistentHashMapBuilder builder = new PersistentHashMapBuilder(this);
        // Setting cachedMap is required: build reads cachedMap.node and would throw if it were
        // null.
        builder.cachedMap = this;
        return builder;
    }

    @Override
    public final boolean containsValue(Object v) {
        if (!(v instanceof MapValue)) {
            return false;
        }
        return super.containsValue((MapValue) v);
    }

    @Override
    public final Object getOrDefault(Object k, Object v) {
        if (!(k instanceof MapKey)) {
            return v;
        }
        // When k is a MapKey, v is cast to MapValue, so a default of another type throws
        // ClassCastException.
        return (MapValue) super.getOrDefault((MapKey) k, (MapValue) v);
    }

    @Override
    public final PersistentHashMapBuilderBase toMutableMap() {
        PersistentHashMapBuilder builder = new PersistentHashMapBuilder(this);
        builder.cachedMap = this;
        return builder;
    }

    public final PersistentHashMap put(MapKey key, MapValue value) {
        int hashCode = key.hashCode();
        ColorResourceCache mutate = this.node.u((MapKey) key, hashCode, (MapValue) value, 0);
        // A null result is taken as no change and returns this same instance; otherwise count is
        // added to size, e.g. size 3 and count 1 give a new map of size 4.
        return mutate == null ? this : new PersistentHashMap((TrieNode) mutate.storage, this.size + mutate.count);
    }

    @Override
    public final Object get(Object k) {
        // A key that is not a MapKey returns null without searching the trie.
        if (!(k instanceof MapKey)) {
            return null;
        }
        return (MapValue) super.get((MapKey) k);
    }

    @Override
    public final boolean containsKey(Object k) {
        if (!(k instanceof MapKey)) {
            return false;
        }
        return super.containsKey((MapKey) k);
    }

    public PersistentHashMap(TrieNode trieNode, int i) {
        super(trieNode, i);
    }
}
