package app.dao.dispatch;

import functions.ValueCallback;
import database.DaoContinuation;

import room.estimates.EstimateSnapshotDao_Impl;
import room.estimates.EstimateSnapshotEntity;

/**
 * Runs one {@link EstimateSnapshotDao_Impl} write for a single entity,
 * chosen by {@code selector}, on the connection passed to {@link #invoke}.
 *
 * Dispatcher selectors:
 * <ul>
 *   <li>{@code 0} = {@code runInsertNew}</li>
 *   <li>any other = {@code runUpsert}</li>
 * </ul>
 */
public final class EstimateSnapshotEntityCall implements ValueCallback {

    /**
     * Only 0 selects the insert. Any other value, negatives included, upserts.
     */
    public final int selector;

    public final EstimateSnapshotDao_Impl dao;
    public final EstimateSnapshotEntity entity;
    public EstimateSnapshotEntityCall(EstimateSnapshotDao_Impl dao, EstimateSnapshotEntity entity, int selector) {
        this.selector = selector; this.dao = dao; this.entity = entity;
    }

    @Override
    public Object invoke(Object continuation) {
        // Here 0 inserts and every other value upserts. This is the reverse of
        // RalvaTraSnapshotEntityCall, so a selector copied between the two classes performs
        // the other write.
        switch (selector) {
            case 0:
                return EstimateSnapshotDao_Impl.runInsertNew(dao, entity, (DaoContinuation) continuation);
            default:
                return EstimateSnapshotDao_Impl.runUpsert(dao, entity, (DaoContinuation) continuation);
        }
    }
}
