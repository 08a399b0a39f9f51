/*
 * Folds many unrelated callbacks into one class. A selector fixed at construction chooses the
 * body, and two untyped references, $this and $key, supply its data. Cases 0 to 10 run a DAO write
 * on the SQLiteConnection passed to invoke. Cases 11 to 21 handle UI values such as a packed
 * scroll delta, a layout position or a completion Throwable. Any other selector runs the final
 * block after the switch.
 */
package room.materials;

import A3.t0_2;

import D.o_2;

import E6.k_2;

import G2.t_2;

import N0.h0_2;
import N0.i0_2;

import P0.I_2;

import Y.k5_2;
import Y.l5_2;

import Z.r_2;

import android.view.View;

import java.util.List;

import m2.SQLiteConnection;

import n6.F_2;

import room.ocr.OcrCaptureDao_Impl;
import room.ocr.OcrCaptureEntity;
import room.ocr.OcrZoneCorrectionDao_Impl;
import room.ocr.OcrZoneCorrectionEntity;
import room.stores.StoreChainDao_Impl;
import room.stores.StoreChainEntity;
import room.stores.StoreLocationDao_Impl;
import room.stores.StoreLocationEntity;
import room.taskmeasurement.RalvaTraTaskMeasurementDao_Impl;
import room.taskmeasurement.RalvaTraTaskMeasurementEntity;
import room.taskmeasurement.RalvaTraTaskMeasurementSurfaceEntity;
import room.taskmeasurement.TaskMeasurementDao_Impl;
import room.taskmeasurement.TaskMeasurementEntity;
import room.taskmeasurement.TaskMeasurementSurfaceDao_Impl;
import room.taskmeasurement.TaskMeasurementSurfaceEntity;

import v.F1;
import v.I0_2;
import v.L_2;
import v.h1_2;
import v.j0_2;
import v.j1;
import v.k0_2;
import v.m0_2;
import v.m_2;
import v.v_2;

import w0.G_2;
import w0.p_2;

import x.h;
import x.j_2;

import z.S0;
import z.o0_2;
import z.q0_2;

// Shared callback; the selector chooses which of the bodies below runs.
public final class MaterialsEntityDispatch implements k_2 {
    /**
     * Only 0 to 21 are matched explicitly. Every other value, negatives included, reaches the
     * block after the switch, so a wrong selector runs that block silently instead of failing.
     */
    public final int $selector;
    /**
     * $this and $key are stored untyped, and each case casts them to the pair it expects. A
     * selector built with the wrong pair fails with ClassCastException at invoke time, not at
     * construction.
     */
    public final Object $this;
    public final Object $key;

    public MaterialsEntityDispatch(int n, Object object, Object object2) {
        this.$selector = n;
        this.$this = object;
        this.$key = object2;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.$selector) {
            // In cases 0 to 10, $this is the DAO and $key the entity or List. The argument is the
            // SQLiteConnection, and the static DAO method's result is returned as is.
            case 0: {
                SQLiteConnection daoContinuation = (SQLiteConnection)object;
                MaterialPriceDao_Impl materialPriceDao_Impl = (MaterialPriceDao_Impl)this.$this;
                MaterialPriceEntity materialPriceEntity = (MaterialPriceEntity)this.$key;
                return MaterialPriceDao_Impl.runUpsert(materialPriceDao_Impl, materialPriceEntity, daoContinuation);
            }
            case 1: {
                SQLiteConnection daoContinuation = (SQLiteConnection)object;
                OcrCaptureDao_Impl ocrCaptureDao_Impl = (OcrCaptureDao_Impl)this.$this;
                OcrCaptureEntity ocrCaptureEntity = (OcrCaptureEntity)this.$key;
                return OcrCaptureDao_Impl.buildUpsert(ocrCaptureDao_Impl, ocrCaptureEntity, daoContinuation);
            }
            case 2: {
                SQLiteConnection daoContinuation = (SQLiteConnection)object;
                OcrZoneCorrectionDao_Impl ocrZoneCorrectionDao_Impl = (OcrZoneCorrectionDao_Impl)this.$this;
                OcrZoneCorrectionEntity ocrZoneCorrectionEntity = (OcrZoneCorrectionEntity)this.$key;
                return OcrZoneCorrectionDao_Impl.upsertWithConnection(ocrZoneCorrectionDao_Impl, ocrZoneCorrectionEntity, daoContinuation);
            }
            // Cases 3 and 4 follow the same shape for store chains and store locations, each
            // calling its own DAO's static upsert body.
            case 3: {
                SQLiteConnection daoContinuation = (SQLiteConnection)object;
                StoreChainDao_Impl storeChainDao_Impl = (StoreChainDao_Impl)this.$this;
                StoreChainEntity storeChainEntity = (StoreChainEntity)this.$key;
                return StoreChainDao_Impl.upsertWithConnection(storeChainDao_Impl, storeChainEntity, daoContinuation);
            }
            case 4: {
                SQLiteConnection daoContinuation = (SQLiteConnection)object;
                StoreLocationDao_Impl storeLocationDao_Impl = (StoreLocationDao_Impl)this.$this;
                StoreLocationEntity storeLocationEntity = (StoreLocationEntity)this.$key;
                return StoreLocationDao_Impl.upsertWith(storeLocationDao_Impl, storeLocationEntity, daoContinuation);
            }
            case 5: {
                SQLiteConnection daoContinuation = (SQLiteConnection)object;
                RalvaTraTaskMeasurementDao_Impl ralvaTraTaskMeasurementDao_Impl = (RalvaTraTaskMeasurementDao_Impl)this.$this;
                RalvaTraTaskMeasurementEntity ralvaTraTaskMeasurementEntity = (RalvaTraTaskMeasurementEntity)this.$key;
                return RalvaTraTaskMeasurementDao_Impl.insertMeasurementOnConnection(ralvaTraTaskMeasurementDao_Impl, ralvaTraTaskMeasurementEntity, daoContinuation);
            }
            // Cases 5, 6 and 7 share RalvaTraTaskMeasurementDao_Impl as $this but differ in $key:
            // one measurement, one surface, or a List of surfaces.
            case 6: {
                SQLiteConnection daoContinuation = (SQLiteConnection)object;
                RalvaTraTaskMeasurementDao_Impl ralvaTraTaskMeasurementDao_Impl = (RalvaTraTaskMeasurementDao_Impl)this.$this;
                RalvaTraTaskMeasurementSurfaceEntity ralvaTraTaskMeasurementSurfaceEntity = (RalvaTraTaskMeasurementSurfaceEntity)this.$key;
                return RalvaTraTaskMeasurementDao_Impl.insertSurfaceOnConnection(ralvaTraTaskMeasurementDao_Impl, ralvaTraTaskMeasurementSurfaceEntity, daoContinuation);
            }
            case 7: {
                SQLiteConnection daoContinuation = (SQLiteConnection)object;
                RalvaTraTaskMeasurementDao_Impl ralvaTraTaskMeasurementDao_Impl = (RalvaTraTaskMeasurementDao_Impl)this.$this;
                // The List is passed whole to a single call rather than looped over here, so any
                // per-item handling happens inside insertSurfacesOnConnection.
                List list = (List)this.$key;
                return RalvaTraTaskMeasurementDao_Impl.insertSurfacesOnConnection(ralvaTraTaskMeasurementDao_Impl, list, daoContinuation);
            }
            case 8: {
                SQLiteConnection daoContinuation = (SQLiteConnection)object;
                TaskMeasurementDao_Impl taskMeasurementDao_Impl = (TaskMeasurementDao_Impl)this.$this;
                TaskMeasurementEntity taskMeasurementEntity = (TaskMeasurementEntity)this.$key;
                return TaskMeasurementDao_Impl.upsertEntity(taskMeasurementDao_Impl, taskMeasurementEntity, daoContinuation);
            }
            case 9: {
                SQLiteConnection daoContinuation = (SQLiteConnection)object;
                TaskMeasurementSurfaceDao_Impl taskMeasurementSurfaceDao_Impl = (TaskMeasurementSurfaceDao_Impl)this.$this;
                TaskMeasurementSurfaceEntity taskMeasurementSurfaceEntity = (TaskMeasurementSurfaceEntity)this.$key;
                return TaskMeasurementSurfaceDao_Impl.writeEntity(taskMeasurementSurfaceDao_Impl, taskMeasurementSurfaceEntity, daoContinuation);
            }
            // Case 10 is the List form of case 9 on the same DAO.
            case 10: {
                SQLiteConnection daoContinuation = (SQLiteConnection)object;
                TaskMeasurementSurfaceDao_Impl taskMeasurementSurfaceDao_Impl = (TaskMeasurementSurfaceDao_Impl)this.$this;
                List list = (List)this.$key;
                return TaskMeasurementSurfaceDao_Impl.writeEntities(taskMeasurementSurfaceDao_Impl, list, daoContinuation);
            }
            // Cases 11 and 14 ignore the Throwable's value. The stored event is passed to
            // flowSource.c the same way whatever arrives, null included.
            case 11: {
                j_2 flowSource = (j_2)this.$this;
                x.k_2 deleteEvent = (x.k_2)this.$key;
                Throwable throwable = (Throwable)object;
                flowSource.c(deleteEvent);
                return F_2.a;
            }
            // Cases 12 and 13 both call b() on the argument before y0.d_2.s. They differ only in
            // the second argument: case 12 passes $this itself, and case 13 passes the f field of
            // a G_2.
            case 12: {
                I_2 materialDeleteDialog = (I_2)object;
                w0.j_2 fieldStep = (w0.j_2)this.$this;
                p_2 detailRow = (p_2)this.$key;
                materialDeleteDialog.b();
                y0.d_2.s(materialDeleteDialog, fieldStep, detailRow, 0.0f, null, 60);
                return F_2.a;
            }
            case 13: {
                I_2 materialDeleteDialog = (I_2)object;
                G_2 roomDatabase = (G_2)this.$this;
                p_2 detailRow = (p_2)this.$key;
                materialDeleteDialog.b();
                y0.d_2.s(materialDeleteDialog, roomDatabase.f, detailRow, 0.0f, null, 60);
                return F_2.a;
            }
            case 14: {
                j_2 flowSource = (j_2)this.$this;
                h cartEvent = (h)this.$key;
                Throwable throwable = (Throwable)object;
                flowSource.c(cartEvent);
                return F_2.a;
            }
            // The sign applied to the packed L_2 value comes from scrollController.j1(): true
            // scales by -1.0f, false by 1.0f. One 32-bit half is then read back as a float and
            // converted by O.t before being handed to v.p_2.b.
            case 15: {
                m_2 scrollController = (m_2)this.$this;
                v.p_2 detailRow = (v.p_2)this.$key;
                long l = ((L_2)object).a;
                long f = scrollController.j1() ? v0.b_2.i(-1.0f, l) : v0.b_2.i(1.0f, l);
                // Vertical reads the low 32 bits of the packed value, otherwise the high 32 bits.
                float f2 = Float.intBitsToFloat((int)(scrollController.P == I0_2.Vertical ? f & 0xFFFFFFFFL : f >> 32));
                v.p_2.b(detailRow, scrollController.O.t(f2));
                return F_2.a;
            }
            case 16: {
                o_2 catalogCallback = (o_2)this.$this;
                v_2 jobRepository = (v_2)this.$key;
                Throwable throwable = (Throwable)object;
                catalogCallback.a.l(jobRepository);
                return F_2.a;
            }
            // Same extraction as case 15, except the sign flag is databaseFactory.T and the
            // orientation is databaseFactory.P.
            case 17: {
                k5_2 syncSettings = (k5_2)this.$this;
                m0_2 databaseFactory = (m0_2)this.$key;
                long l = ((L_2)object).a;
                long f = databaseFactory.T ? v0.b_2.i(-1.0f, l) : v0.b_2.i(1.0f, l);
                I0_2 orientation = databaseFactory.P;
                j0_2 editorState = k0_2.a;
                float f3 = Float.intBitsToFloat((int)(orientation == I0_2.Vertical ? f & 0xFFFFFFFFL : f >> 32));
                // syncSettings.a picks the receiver. With 0, the float goes straight to l5_2.a.
                // With any other value, it is converted by t_2.u and passed with the o field to
                // r_2.a.
                switch (syncSettings.a) {
                    case 0: {
                        ((l5_2)syncSettings.b).a(f3);
                        break;
                    }
                    default: {
                        t_2 checksumMismatch = (t_2)syncSettings.b;
                        r_2.a((r_2)checksumMismatch.o, checksumMismatch.u(f3));
                    }
                }
                return F_2.a;
            }
            // The b flag on the L_2 sets the sign. Horizontal calls v0.b_2.a with 1, every other
            // orientation with 2, and the scaled result goes to scrollDispatcher.a with 1.
            case 18: {
                h1_2 scrollDispatcher = (h1_2)this.$this;
                j1 gestureBlock = (j1)this.$key;
                L_2 categoryPageItem = (L_2)object;
                float f = categoryPageItem.b ? -1.0f : 1.0f;
                long l = categoryPageItem.a;
                long l2 = gestureBlock.d == I0_2.Horizontal ? v0.b_2.a(l, 0.0f, 1) : v0.b_2.a(l, 0.0f, 2);
                long l3 = v0.b_2.i(f, l2);
                scrollDispatcher.a(l3, 1);
                return F_2.a;
            }
            case 19: {
                F1 floatHolder = (F1)this.$this;
                k_2 valueCallback = (k_2)this.$key;
                ((Long)object).longValue();
                // Hand over the accumulated value and reset it.
                float f = floatHolder.e;
                // The field is reset before invoke runs. Anything the callback adds to
                // floatHolder.e during invoke therefore survives instead of being zeroed
                // afterwards.
                floatHolder.e = 0.0f;
                valueCallback.invoke(f);
                return F_2.a;
            }
            // The position comes from applying kioskClockInCoroutine.u to the argument. The v flag
            // then picks h0_2.l or h0_2.n to place reorderableCardLambda.
            case 20: {
                h0_2 disposableHandle = (h0_2)object;
                o0_2 kioskClockInCoroutine = (o0_2)this.$this;
                i0_2 reorderableCardLambda = (i0_2)this.$key;
                long l = ((m1.j_2)kioskClockInCoroutine.u.invoke(disposableHandle)).a;
                // The packed value holds one coordinate in the high and one in the low 32 bits.
                int n = (int)(l >> 32);
                // For example, l = 0x0000000A00000014 gives n = 10 and n2 = 20. Each half keeps
                // its sign because the int cast reinterprets exactly 32 bits.
                int n2 = (int)(l & 0xFFFFFFFFL);
                if (kioskClockInCoroutine.v) {
                    h0_2.l(disposableHandle, reorderableCardLambda, n, n2);
                    return F_2.a;
                }
                h0_2.n(disposableHandle, reorderableCardLambda, n, n2, null, 12);
                return F_2.a;
            }
            // Both branches convert u and v through l0 on the argument first. The y flag picks
            // h0_2.k; otherwise g is called with a trailing 0.0f.
            case 21: {
                h0_2 disposableHandle = (h0_2)object;
                q0_2 itemCardComponents = (q0_2)this.$this;
                i0_2 reorderableCardLambda = (i0_2)this.$key;
                if (itemCardComponents.y) {
                    h0_2.k(disposableHandle, reorderableCardLambda, disposableHandle.l0(itemCardComponents.u), disposableHandle.l0(itemCardComponents.v));
                    return F_2.a;
                }
                disposableHandle.g(reorderableCardLambda, disposableHandle.l0(itemCardComponents.u), disposableHandle.l0(itemCardComponents.v), 0.0f);
                return F_2.a;
            }
        }
        // Reached for every selector outside 0 to 21. composeCache.a(view) runs immediately, and
        // the returned t0_2 is built from 14 plus the same composeCache and view, so its holder
        // can act on that pair later.
        b0.I_2 disposableEffectScope = (b0.I_2)object;
        S0 composeCache = (S0)this.$this;
        View view = (View)this.$key;
        composeCache.a(view);
        return new t0_2(14, composeCache, view);
    }
}
