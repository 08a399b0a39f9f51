/*
 * Registers itself with a SavedStateRegistry at construction and, when asked to save, writes the
 * entries of classesToRestore as a string list under "classes_to_restore" in a new Bundle built
 * from zero pairs.
 */
package app.savedstate;

import app.sample.data.SavedStateRegistry;

import android.os.Bundle;

import java.util.Arrays;
import java.util.LinkedHashSet;

import app.util.SessionScreenKt;

import app.ui4.BundleFactory;

import collections.CollectionUtils;

import units.IntPair;

public final class SavedStateClassesProvider implements SavedStateProvider {
    /**
     * LinkedHashSet keeps insertion order and drops duplicates, so the saved list holds each entry
     * once.
     */
    public final LinkedHashSet classesToRestore = new LinkedHashSet();

    public SavedStateClassesProvider(SavedStateRegistry savedStateRegistry) {
        savedStateRegistry.register("androidx.savedstate.Restarter", this);
    }

    @Override
    public final Bundle saveState() {
        IntPair[] pairArr = new IntPair[0];
        Bundle bundle = BundleFactory.create(Arrays.copyOf(pairArr, pairArr.length));
        SessionScreenKt.putStringList(bundle, "classes_to_restore", CollectionUtils.toList(this.classesToRestore));
        return bundle;
    }
}
