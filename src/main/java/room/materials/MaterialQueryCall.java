/*
 * Carries a selector and four strings to one of two static DAO bodies on the connection passed to
 * invoke. Selector 0 runs MaterialDao_Impl.updateArchive. Any other value runs
 * MaterialPriceDao_Impl.runEndCurrentPriceWindow, which belongs to a different DAO class.
 */
package room.materials;

import E6.k_2;

import m2.SQLiteConnection;

public final class MaterialQueryCall implements k_2 {
    public final int $selector;
    public final String $sql;
    public final String $now;
    public final String $query;
    public final String $syncVersion;

    /**
     * The strings arrive as $sql, $query, $syncVersion, $now, and both bodies receive them in that
     * order, followed by the connection.
     */
    public MaterialQueryCall(int n, String string, String string2, String string3, String string4) {
        this.$selector = n;
        this.$sql = string;
        this.$query = string2;
        this.$syncVersion = string3;
        this.$now = string4;
    }

    @Override
    public final Object invoke(Object object) {
        // The two branches take identical arguments, so the selector alone decides which table's
        // body runs.
        switch (this.$selector) {
            case 0: {
                String string = this.$now;
                SQLiteConnection daoContinuation = (SQLiteConnection)object;
                return MaterialDao_Impl.updateArchive(this.$sql, this.$query, this.$syncVersion, string, daoContinuation);
            }
        }
        String string = this.$now;
        SQLiteConnection daoContinuation = (SQLiteConnection)object;
        return MaterialPriceDao_Impl.runEndCurrentPriceWindow(this.$sql, this.$query, this.$syncVersion, string, daoContinuation);
    }
}
