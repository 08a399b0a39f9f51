/*
 * Wraps a key and a target as a two-argument Compose callback. Its invoke draws one of several
 * screens, chosen by a kind fixed at construction, passing on the composer it receives and
 * ignoring the second argument.
 */
package app.callbacks;

import androidx.compose.runtime.Composer;
import app.certification.ui.OrgScreens;
import field.LocalizedField;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.materials.ui.MaterialPriceUi;
import app.timeclock.ui.CrewTimeEntriesScreens;
import app.util.DemoModeBanner;

// Composable content lambda shared by several call sites; kind selects which content it renders.
public final class TourStepHandler implements Function2 {
   public final int kind;

   public final String key;

   public final E6.k_2 target;

   public TourStepHandler(String key, E6.k_2 target, int flags, int kind) {
      this.kind = kind;
      this.key = key;
      this.target = target;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      final Composer composer = (Composer)composerArg;
      // Kinds 1 and 2 lead to the same CrewTimeEntriesScreens call, and kind 6 and every value
      // outside 0 to 6 draw DemoModeBanner.
      switch(this.kind) {
      case 0:
         // Kind 0 passes 7 through b0.s_2.C and kind 4 passes 49, where every other kind passes 1;
         // keep each value with its call when reordering cases.
         LocalizedField.renderValue(this.key, this.target, composer, b0.s_2.C(7));
         return Unit.INSTANCE;
      case 1:
         CrewTimeEntriesScreens.crewTimeEntries(this.key, this.target, composer, b0.s_2.C(1));
         return Unit.INSTANCE;
      case 2:
         CrewTimeEntriesScreens.crewTimeEntries(this.key, this.target, composer, b0.s_2.C(1));
         return Unit.INSTANCE;
      case 3:
         OrgScreens.RoleSelector(this.key, this.target, composer, b0.s_2.C(1));
         return Unit.INSTANCE;
      case 4:
         MaterialPriceUi.UnitSuggestions(this.key, this.target, composer, b0.s_2.C(49));
         return Unit.INSTANCE;
      case 5:
         MaterialPriceUi.SourceSelector(this.key, this.target, composer, b0.s_2.C(1));
         return Unit.INSTANCE;
      case 6:
         DemoModeBanner.DemoModeBanner(this.key, this.target, composer, b0.s_2.C(1));
         return Unit.INSTANCE;
      default:
         DemoModeBanner.DemoModeBanner(this.key, this.target, composer, b0.s_2.C(1));
         return Unit.INSTANCE;
      }
   }
}
