/*
 * Stores a selector and one untyped target and dispatches invoke to one of ten static bodies. For
 * selectors 0 to 8, the target is the SQL string and the argument the SQLiteConnection, and the
 * DAO query result is returned. Any other selector treats the target as a b0.S0 and the argument
 * as a v_2, and calls the materials screen's populateMaterialList.
 */
package room.materials;

import B.v_2;

import E6.k_2;

import b0.S0;

import m2.SQLiteConnection;

import n6.F_2;

public final class MaterialsTargetCall implements k_2 {
    public final int $selector;
    /**
     * The type of $target depends on the selector: a String for 0 to 8, a b0.S0 otherwise. A
     * mismatch surfaces as ClassCastException only when invoke runs.
     */
    public final Object $target;

    public MaterialsTargetCall(int n, Object object) {
        this.$selector = n;
        this.$target = object;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.$selector) {
            // Case 0 uses InventoryMovementDao_Impl, cases 1 and 2 MaterialCategoryDao_Impl, cases
            // 3 to 6 MaterialDao_Impl, and cases 7 and 8 MaterialPriceDao_Impl. Only the SQL
            // string is passed, with no other parameter.
            case 0: {
                SQLiteConnection daoContinuation = (SQLiteConnection)object;
                return InventoryMovementDao_Impl.listAllActive((String)this.$target, daoContinuation);
            }
            case 1: {
                SQLiteConnection daoContinuation = (SQLiteConnection)object;
                return MaterialCategoryDao_Impl.queryRows((String)this.$target, daoContinuation);
            }
            case 2: {
                SQLiteConnection daoContinuation = (SQLiteConnection)object;
                return MaterialCategoryDao_Impl.queryAllRows((String)this.$target, daoContinuation);
            }
            case 3: {
                SQLiteConnection daoContinuation = (SQLiteConnection)object;
                return MaterialDao_Impl.queryAllActive((String)this.$target, daoContinuation);
            }
            case 4: {
                SQLiteConnection daoContinuation = (SQLiteConnection)object;
                return MaterialDao_Impl.queryActive((String)this.$target, daoContinuation);
            }
            case 5: {
                SQLiteConnection daoContinuation = (SQLiteConnection)object;
                return MaterialDao_Impl.queryTracked((String)this.$target, daoContinuation);
            }
            case 6: {
                SQLiteConnection daoContinuation = (SQLiteConnection)object;
                return MaterialDao_Impl.queryCommon((String)this.$target, daoContinuation);
            }
            case 7: {
                SQLiteConnection daoContinuation = (SQLiteConnection)object;
                return MaterialPriceDao_Impl.queryListAllActive((String)this.$target, daoContinuation);
            }
            // Case 8 calls a by-id body but has no id field, so that body gets only the SQL string
            // and the connection.
            case 8: {
                SQLiteConnection daoContinuation = (SQLiteConnection)object;
                return MaterialPriceDao_Impl.queryById((String)this.$target, daoContinuation);
            }
        }
        // Only this branch reads the argument as v_2 instead of SQLiteConnection, so callers using this
        // selector must pass that type.
        v_2 lazyListScope = (v_2)object;
        return MaterialsScreenKt$MaterialsScreen$2.MaterialsScreen$populateMaterialList((S0)this.$target, lazyListScope);
    }
}
