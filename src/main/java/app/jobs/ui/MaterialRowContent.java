/*
 * Builds one row for the material at a given index. It looks up the material, computes its line
 * cost from the stored tax and markup rates, and keeps a DeleteItemAction tied to the row builder
 * and that material. These, with the currency format and shared state, go to MaterialRowBody
 * inside Y.q4.f.
 */
package app.jobs.ui;

import app.callbacks.DeleteItemAction;
import app.components.MaterialRowBody;

import java.text.NumberFormat;
import java.util.List;

import room.jobs.JobMaterialEntity;

public final class MaterialRowContent implements E6.p_2 {
   public final List materials;
   public final E6.k_2 rowBuilder;
   public final double taxRate;
   public final double markupRate;
   public final NumberFormat currencyFormat;
   public final b0.Y_2 state;

   public MaterialRowContent(List materials, E6.k_2 rowBuilder, double taxRate, double markupRate, NumberFormat currencyFormat, b0.Y_2 state) {
      this.materials = materials;
      this.rowBuilder = rowBuilder;
      this.taxRate = taxRate;
      this.markupRate = markupRate;
      this.currencyFormat = currencyFormat;
      this.state = state;
   }

   @Override
   public Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
      B.c_2 itemScope = (B.c_2)scopeArg;
      int index = ((Number)indexArg).intValue();
      b0.m_2 composer = (b0.m_2)composerArg;
      int changed = ((Number)changedArg).intValue();
      int dirty;
      // If the caller leaves bits 6 clear, the scope check adds 4 or 2. If bits 48 are clear, the
      // index check adds 32 or 16.
      if ((changed & 6) == 0) {
         dirty = (((b0.r_2)composer).g(itemScope) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 48) == 0) {
         dirty |= ((b0.r_2)composer).e(index) ? 32 : 16;
      }

      // 147 is bits 1, 2, 16 and 128. If both checks returned false and changed supplies 128 with
      // bit 1 clear, dirty & 147 is 146 and shouldRender is false. T then decides with that value,
      // and the else branch calls W.
      boolean shouldRender = (dirty & 147) != 146;
      b0.r_2 composerImpl = (b0.r_2)composer;
      if (composerImpl.T(dirty & 1, shouldRender)) {
         // index must lie within materials, or List.get throws IndexOutOfBoundsException.
         JobMaterialEntity material = (JobMaterialEntity)this.materials.get(index);
         composerImpl.c0(1509832665);
         // The line cost is recomputed on every pass through this branch rather than stored.
         LineTotals lineTotals = MaterialLineCosts.materialLineCost(this.taxRate, this.markupRate, material);
         composerImpl.c0(-1475315002);
         E6.k_2 builder = this.rowBuilder;
         // The DeleteItemAction is rebuilt only when the builder or the material checks true, or
         // while nothing has been stored yet.
         boolean invalid = composerImpl.g(builder) | composerImpl.g(material);
         Object remembered = composerImpl.Q();
         if (invalid || remembered == b0.l_2.a) {
            remembered = new DeleteItemAction(1, builder, material);
            composerImpl.n0(remembered);
         }

         E6.a_2 onDismiss = (E6.a_2)remembered;
         composerImpl.q(false);
         b0.Y_2 rowState = this.state;
         NumberFormat format = this.currencyFormat;
         Y.q4.f(onDismiss, null, false, null, null, null, j0.i_2.c(1994664384, new MaterialRowBody(format, lineTotals, material, rowState, 16), composerImpl), composerImpl, 12582912, 126);
         composerImpl.q(false);
      } else {
         composerImpl.W();
      }

      return n6.F_2.a;
   }
}
