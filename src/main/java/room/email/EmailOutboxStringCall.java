/*
 * Holds a SQL string, two key strings, a fourth string and an int for one EmailOutboxDao_Impl
 * query. invoke runs countSendsQuery for selector 0 and queryLatestSend otherwise. Both bodies get
 * the same six arguments in the same order, with the connection last.
 */
package room.email;

import E6.k_2;

import m2.SQLiteConnection;

public final class EmailOutboxStringCall implements k_2 {
    public final String $kind;
    public final String $entityId;
    public final int $sinceMs;
    public final String $now;
    public final int $selector;
    public final String $sql;

    /**
     * Constructor order differs from field order. The first int becomes $sinceMs, and that value
     * is passed last before the connection. The second int is the selector, and the strings fill
     * $sql, $kind, $entityId and $now in turn.
     */
    public EmailOutboxStringCall(int n, int n2, String string, String string2, String string3, String string4) {
        this.$selector = n2;
        this.$sql = string;
        this.$kind = string2;
        this.$entityId = string3;
        this.$sinceMs = n;
        this.$now = string4;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.$selector) {
            case 0: {
                String string = this.$now;
                SQLiteConnection daoContinuation = (SQLiteConnection)object;
                return EmailOutboxDao_Impl.countSendsQuery(this.$sql, this.$kind, this.$entityId, string, this.$sinceMs, daoContinuation);
            }
        }
        // Every selector other than 0, including negatives, reaches queryLatestSend.
        SQLiteConnection daoContinuation = (SQLiteConnection)object;
        String string = this.$now;
        return EmailOutboxDao_Impl.queryLatestSend(this.$sql, this.$kind, this.$entityId, string, this.$sinceMs, daoContinuation);
    }
}
