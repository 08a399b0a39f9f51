package app.jobs.ui;


import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import app.callbacks.DeleteItemAction;
import app.components.MaterialRowBody;

import java.text.NumberFormat;
import java.util.List;

import room.jobs.JobMaterialEntity;

/**
 * Draws one material row for a list index. It works out that line's cost from the captured tax and
 * markup rates and attaches a dismiss action that deletes the row.
 */
public final class MaterialRowContent implements Function4 {
   public final List materials;
   public final Function1 rowBuilder;
   public final double taxRate;
   public final double markupRate;
   public final NumberFormat currencyFormat;
   public final MutableState state;

   public MaterialRowContent(List materials, Function1 rowBuilder, double taxRate, double markupRate, NumberFormat currencyFormat, MutableState state) {
      this.materials = materials;
      this.rowBuilder = rowBuilder;
      this.taxRate = taxRate;
      this.markupRate = markupRate;
      this.currencyFormat = currencyFormat;
      this.state = state;
   }

   @Override
   public Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
      LazyItemScope itemScope = (LazyItemScope)scopeArg;
      int index = ((Number)indexArg).intValue();
      Composer composer = (Composer)composerArg;
      int changed = ((Number)changedArg).intValue();
      int dirty;
      // If the caller gave no changed bits for the scope (bits 1-2), ask the composer: 4 means
      // changed, 2 means unchanged.
      if ((changed & 6) == 0) {
         dirty = (((Composer)composer).changed(itemScope) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      // Same check for the index, in bits 5-6: 32 means changed, 16 means unchanged.
      if ((changed & 48) == 0) {
         dirty |= ((Composer)composer).changed(index) ? 32 : 16;
      }

      // 147 masks bits 1, 2, 16 and 128. The row is skipped only when they read 146, meaning both
      // arguments are unchanged and bit 1 is clear.
      boolean shouldRender = (dirty & 147) != 146;
      Composer composerImpl = (Composer)composer;
      if (composerImpl.shouldExecute(shouldRender, dirty & 1)) {
         // index must be within materials, or get throws.
         JobMaterialEntity material = (JobMaterialEntity)this.materials.get(index);
         composerImpl.startReplaceGroup(1509832665);
         // The cost is recomputed on every pass that renders the row; it is not remembered.
         LineTotals lineTotals = MaterialLineCosts.materialLineCost(this.taxRate, this.markupRate, material);
         composerImpl.startReplaceGroup(-1475315002);
         Function1 builder = this.rowBuilder;
         // The delete action is rebuilt only when the builder or the material changes, so
         // otherwise the same instance is passed on.
         boolean invalid = composerImpl.changed(builder) | composerImpl.changed(material);
         Object remembered = composerImpl.rememberedValue();
         if (invalid || remembered == Composer.Companion.getEmpty()) {
            remembered = new DeleteItemAction(1, builder, material);
            composerImpl.updateRememberedValue(remembered);
         }

         Function0 onDismiss = (Function0)remembered;
         composerImpl.endReplaceGroup();
         MutableState rowState = this.state;
         NumberFormat format = this.currencyFormat;
         Y.q4.f(onDismiss, null, false, null, null, null, j0.i_2.c(1994664384, new MaterialRowBody(format, lineTotals, material, rowState, 16), composerImpl), composerImpl, 12582912, 126);
         composerImpl.endReplaceGroup();
      } else {
         composerImpl.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
