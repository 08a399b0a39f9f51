/*
 * Holds an EmailOutboxDao_Impl, one EmailOutboxEntity and a selector. invoke treats its argument
 * as the SQLiteConnection and forwards all three to insertIgnoreOnConnection or
 * upsertOnConnection, returning that body's result.
 */
package room.email;

import E6.k_2;

import m2.SQLiteConnection;

public final class EmailOutboxDaoCall implements k_2 {
    public final int $selector;
    public final EmailOutboxDao_Impl $dao;
    public final EmailOutboxEntity $entity;

    public EmailOutboxDaoCall(EmailOutboxDao_Impl emailOutboxDao_Impl, EmailOutboxEntity emailOutboxEntity, int n) {
        this.$selector = n;
        this.$dao = emailOutboxDao_Impl;
        this.$entity = emailOutboxEntity;
    }

    @Override
    public final Object invoke(Object object) {
        // Selector 0 picks insertIgnoreOnConnection. Any other value leaves the switch and runs
        // upsertOnConnection, so an unexpected selector still writes through the upsert body.
        switch (this.$selector) {
            case 0: {
                SQLiteConnection daoContinuation = (SQLiteConnection)object;
                return EmailOutboxDao_Impl.insertIgnoreOnConnection(this.$dao, this.$entity, daoContinuation);
            }
        }
        SQLiteConnection daoContinuation = (SQLiteConnection)object;
        return EmailOutboxDao_Impl.upsertOnConnection(this.$dao, this.$entity, daoContinuation);
    }
}
