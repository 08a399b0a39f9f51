/*
 * Groups cancellables held in a growable vector so they can be cancelled together while each is
 * dropped from a shared tracking set passed in by the creator; onStart and onStop do nothing.
 */
package app.persistent;

import state.Cancellable;
import state.CancellableHolder;

import vector.MutableVector;

import java.util.Set;

public final class CancellableGroup implements Cancellable {
    public final MutableVector<CancellableHolder> holders = new MutableVector<>(new CancellableHolder[16]);
    public final Set<Cancellable> tracked;

    public CancellableGroup(Set<Cancellable> set) {
        this.tracked = set;
    }

    @Override
    public final void cancelAll() {
        // Content and size are read once, so holders added while cancelling are not visited in
        // this pass.
        Object[] objArr = this.holders.content;
        int i = this.holders.size;
        for (int i2 = 0; i2 < i; i2++) {
            CancellableHolder cancellableHolder = (CancellableHolder) objArr[i2];
            Cancellable cancellable = cancellableHolder.cancellable;
            this.tracked.remove(cancellable);
            cancellableHolder.cancellable.cancelAll();
        }
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }
}
