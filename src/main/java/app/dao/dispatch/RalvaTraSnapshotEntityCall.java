package app.dao.dispatch;

import functions.ValueCallback;
import database.DaoContinuation;

import room.estimates.RalvaTraSnapshotDao_Impl;
import room.estimates.RalvaTraSnapshotEntity;

/**
 * Runs one {@link RalvaTraSnapshotDao_Impl} write for a single entity,
 * chosen by {@code selector}, on the connection passed to {@link #invoke}.
 *
 * Dispatcher selectors:
 * <ul>
 *   <li>{@code 0} = {@code upsertWithConnection}</li>
 *   <li>any other = {@code insertNewWithConnection}</li>
 * </ul>
 */
public final class RalvaTraSnapshotEntityCall implements ValueCallback {

    /**
     * Only 0 selects the upsert. Any other value, negatives included, inserts.
     */
    public final int selector;

    public final RalvaTraSnapshotDao_Impl dao;
    public final RalvaTraSnapshotEntity entity;
    public RalvaTraSnapshotEntityCall(RalvaTraSnapshotDao_Impl dao, RalvaTraSnapshotEntity entity, int selector) {
        this.selector = selector; this.dao = dao; this.entity = entity;
    }

    @Override
    public Object invoke(Object continuation) {
        // Here 0 upserts and every other value inserts. EstimateSnapshotEntityCall uses the
        // reverse mapping, so the same number performs the other write in that class.
        switch (selector) {
            case 0:
                return RalvaTraSnapshotDao_Impl.upsertWithConnection(dao, entity, (DaoContinuation) continuation);
            default:
                return RalvaTraSnapshotDao_Impl.insertNewWithConnection(dao, entity, (DaoContinuation) continuation);
        }
    }
}
