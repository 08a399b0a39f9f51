/*
 * Mutable builder over the same trie as a PersistentHashMap; its typed overrides answer null,
 * false or the default for keys that are not MapKey, and build turns the current root node into a
 * map.
 */
package app.persistent;

import state.MapValue;
import state.MapKey;

import persistentmap.PersistentHashMapBuilderBase;
import persistentmap.PersistentMapBase;

import ownership.OwnershipToken;

public final class PersistentHashMapBuilder extends PersistentHashMapBuilderBase {
    /**
     * Map last returned by build, or the source map; build dereferences it, so it must be set
     * before build is first called, as PersistentHashMap.builder does.
     */
    public PersistentHashMap cachedMap;

    @Override
    public final boolean containsValue(Object v) {
        if (v instanceof MapValue) {
        return super.containsValue((MapValue)v);
        }
        return false;
    }

    @Override
    public final Object getOrDefault(Object k, Object v) {
        if (k instanceof MapKey) {
        return super.getOrDefault((MapKey)k, (MapValue)v);
        }
        return v;
    }

    @Override
    public final PersistentHashMap build() {
        PersistentHashMap map;
        // Identity check on the root node: an unchanged root returns the cached map, so repeated
        // build calls without edits give the same instance.
        if (this.node != this.cachedMap.node) {
            this.ownership = new OwnershipToken();
            
            map = new PersistentHashMap(this.node, this.size());
        } else {
            map = this.cachedMap;
        }
        this.cachedMap = map;
        return map;
    }

    public PersistentHashMapBuilder(PersistentMapBase persistentMapBase) {
        super(persistentMapBase);
    }

    @Override
    public final Object get(Object k) {
        MapValue mapValue = null;
        if (k instanceof MapKey) {
        mapValue = (MapValue) super.get((MapKey)k);
        }
        return mapValue;
    }

    @Override
    public final Object remove(Object k) {
        MapValue mapValue = null;
        if (k instanceof MapKey) {
        mapValue = (MapValue) super.remove((MapKey)k);
        }
        return mapValue;
    }

    @Override
    public final boolean containsKey(Object k) {
        if (k instanceof MapKey) {
        return super.containsKey((MapKey)k);
        }
        return false;
    }
}
