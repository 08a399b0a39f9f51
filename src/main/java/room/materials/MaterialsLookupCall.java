/*
 * Bundles an SQL string, one lookup string and a selector so one callback class can run any of 21
 * static DAO bodies across the inventory, material, price, OCR, store and task-measurement DAOs.
 * invoke casts its argument to SQLiteConnection in every branch. It passes $sql first and $id
 * second, returning the DAO body's result unchanged. Each branch differs only in which static
 * method receives the strings.
 */
package room.materials;

import E6.k_2;

import m2.SQLiteConnection;

import room.ocr.OcrCaptureDao_Impl;
import room.ocr.OcrZoneCorrectionDao_Impl;
import room.stores.StoreChainDao_Impl;
import room.stores.StoreLocationDao_Impl;
import room.taskmeasurement.RalvaTraTaskMeasurementDao_Impl;
import room.taskmeasurement.TaskMeasurementDao_Impl;
import room.taskmeasurement.TaskMeasurementSurfaceDao_Impl;

public final class MaterialsLookupCall implements k_2 {
    /**
     * Selectors 0 to 19 each map to a named body. Every other value, including 20 and negatives,
     * runs TaskMeasurementSurfaceDao_Impl.queryRowsById after the switch.
     */
    public final int $selector;
    public final String $sql;
    public final String $id;

    /**
     * Constructor order is selector, then the SQL string, then the lookup string.
     */
    public MaterialsLookupCall(int n, String string, String string2) {
        this.$selector = n;
        this.$sql = string;
        this.$id = string2;
    }

    @Override
    public final Object invoke(Object object) {
        // The selector picks which DAO query body runs with the two strings.
        switch (this.$selector) {
            // Cases 0 to 4 all use InventoryMovementDao_Impl. Sums, single-row lookups and lists
            // share this class, so the return type depends on the selector.
            case 0: {
                String string = this.$id;
                SQLiteConnection daoContinuation = (SQLiteConnection)object;
                return InventoryMovementDao_Impl.sumOnHand(this.$sql, string, daoContinuation);
            }
            case 1: {
                String string = this.$id;
                SQLiteConnection daoContinuation = (SQLiteConnection)object;
                return InventoryMovementDao_Impl.findById(this.$sql, string, daoContinuation);
            }
            case 2: {
                String string = this.$id;
                SQLiteConnection daoContinuation = (SQLiteConnection)object;
                return InventoryMovementDao_Impl.listActiveByMaterial(this.$sql, string, daoContinuation);
            }
            case 3: {
                String string = this.$id;
                SQLiteConnection daoContinuation = (SQLiteConnection)object;
                return InventoryMovementDao_Impl.listActiveByJob(this.$sql, string, daoContinuation);
            }
            case 4: {
                String string = this.$id;
                SQLiteConnection daoContinuation = (SQLiteConnection)object;
                return InventoryMovementDao_Impl.sumReserved(this.$sql, string, daoContinuation);
            }
            // Cases 5, 6 and 7 reach three different material DAOs, each keyed by the same single
            // string.
            case 5: {
                String string = this.$id;
                SQLiteConnection daoContinuation = (SQLiteConnection)object;
                return MaterialCategoryDao_Impl.queryRowsById(this.$sql, string, daoContinuation);
            }
            case 6: {
                String string = this.$id;
                SQLiteConnection daoContinuation = (SQLiteConnection)object;
                return MaterialDao_Impl.queryById(this.$sql, string, daoContinuation);
            }
            case 7: {
                String string = this.$id;
                SQLiteConnection daoContinuation = (SQLiteConnection)object;
                return MaterialPriceDao_Impl.queryCurrentAllLocations(this.$sql, string, daoContinuation);
            }
            // Cases 8 and 10 call buildSoftDelete and updateHitCount, not query bodies. The same
            // class therefore carries both writes and reads, and callers must not assume a read
            // from the selector range.
            case 8: {
                String string = this.$id;
                SQLiteConnection daoContinuation = (SQLiteConnection)object;
                return OcrCaptureDao_Impl.buildSoftDelete(this.$sql, string, daoContinuation);
            }
            case 9: {
                String string = this.$id;
                SQLiteConnection daoContinuation = (SQLiteConnection)object;
                return OcrZoneCorrectionDao_Impl.queryByTextAndZone(this.$sql, string, daoContinuation);
            }
            case 10: {
                String string = this.$id;
                SQLiteConnection daoContinuation = (SQLiteConnection)object;
                return OcrZoneCorrectionDao_Impl.updateHitCount(this.$sql, string, daoContinuation);
            }
            // Cases 11 and 12 both use StoreChainDao_Impl; cases 13 to 16 use
            // StoreLocationDao_Impl, where case 14 counts by chain and case 15 lists by chain.
            case 11: {
                String string = this.$id;
                SQLiteConnection daoContinuation = (SQLiteConnection)object;
                return StoreChainDao_Impl.queryByAccountAndName(this.$sql, string, daoContinuation);
            }
            case 12: {
                String string = this.$id;
                SQLiteConnection daoContinuation = (SQLiteConnection)object;
                return StoreChainDao_Impl.queryByNameSearch(this.$sql, string, daoContinuation);
            }
            case 13: {
                String string = this.$id;
                SQLiteConnection daoContinuation = (SQLiteConnection)object;
                return StoreLocationDao_Impl.queryByDisplayName(this.$sql, string, daoContinuation);
            }
            case 14: {
                String string = this.$id;
                SQLiteConnection daoContinuation = (SQLiteConnection)object;
                return StoreLocationDao_Impl.queryCountByChain(this.$sql, string, daoContinuation);
            }
            case 15: {
                String string = this.$id;
                SQLiteConnection daoContinuation = (SQLiteConnection)object;
                return StoreLocationDao_Impl.queryListByChain(this.$sql, string, daoContinuation);
            }
            case 16: {
                String string = this.$id;
                SQLiteConnection daoContinuation = (SQLiteConnection)object;
                return StoreLocationDao_Impl.querySearch(this.$sql, string, daoContinuation);
            }
            // Cases 17 and 18 use RalvaTraTaskMeasurementDao_Impl, and case 19 uses
            // TaskMeasurementDao_Impl.
            case 17: {
                String string = this.$id;
                SQLiteConnection daoContinuation = (SQLiteConnection)object;
                return RalvaTraTaskMeasurementDao_Impl.querySurfacesForMeasurement(this.$sql, string, daoContinuation);
            }
            case 18: {
                String string = this.$id;
                SQLiteConnection daoContinuation = (SQLiteConnection)object;
                return RalvaTraTaskMeasurementDao_Impl.queryMeasurementsForTaskLine(this.$sql, string, daoContinuation);
            }
            case 19: {
                String string = this.$id;
                SQLiteConnection daoContinuation = (SQLiteConnection)object;
                return TaskMeasurementDao_Impl.queryForTask(this.$sql, string, daoContinuation);
            }
        }
        // This fall-through has no case label, so adding a new selector here means adding a case
        // before it.
        String string = this.$id;
        SQLiteConnection daoContinuation = (SQLiteConnection)object;
        return TaskMeasurementSurfaceDao_Impl.queryRowsById(this.$sql, string, daoContinuation);
    }
}
