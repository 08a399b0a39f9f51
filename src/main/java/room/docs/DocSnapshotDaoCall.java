/*
 * Binds one DocSnapshotDao_Impl, one DocSnapshotEntity and an int selector into a single callback.
 * invoke casts its argument to SQLiteConnection and passes the DAO, the entity and that connection
 * to one of two static DocSnapshotDao_Impl bodies, returning that body's result unchanged.
 */
package room.docs;

import E6.k_2;

import m2.SQLiteConnection;

public final class DocSnapshotDaoCall implements k_2 {
    public final int $selector;
    public final DocSnapshotDao_Impl $dao;
    public final DocSnapshotEntity $entity;

    public DocSnapshotDaoCall(DocSnapshotDao_Impl docSnapshotDao_Impl, DocSnapshotEntity docSnapshotEntity, int n) {
        this.$selector = n;
        this.$dao = docSnapshotDao_Impl;
        this.$entity = docSnapshotEntity;
    }

    @Override
    public final Object invoke(Object object) {
        // Selector 0 runs the insert body, any other value the upsert body.
        switch (this.$selector) {
            case 0: {
                // The cast comes before the DAO call, so a non-connection argument throws
                // ClassCastException and nothing is written.
                SQLiteConnection daoContinuation = (SQLiteConnection)object;
                return DocSnapshotDao_Impl.executeInsert(this.$dao, this.$entity, daoContinuation);
            }
        }
        SQLiteConnection daoContinuation = (SQLiteConnection)object;
        return DocSnapshotDao_Impl.executeUpsert(this.$dao, this.$entity, daoContinuation);
    }
}
