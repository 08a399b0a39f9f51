/*
 * Wraps a target as a two-argument Compose callback whose invoke, chosen by kind, calls either
 * OverlayRenderer.drawBubblePopup or JobScaffold.scaffold, handing on the composer and ignoring
 * the second argument.
 */
package app.callbacks;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.navigation.overlay.OverlayRenderer;
import app.ui3.JobScaffold;

// Composable content lambda shared by several call sites; kind selects which content it renders.
public final class ViewStepHandler implements Function2 {
   public final int kind;

   public final p0.r_2 target;

   public ViewStepHandler(p0.r_2 target, int flags, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      final Composer composer = (Composer)composerArg;
      // Kinds 0 and 1 both call drawBubblePopup; any other kind falls through to the scaffold, the
      // only call here that passes 7 rather than 1.
      switch(this.kind) {
      case 0:
         OverlayRenderer.drawBubblePopup(this.target, composer, b0.s_2.C(1));
         return Unit.INSTANCE;
      case 1:
         OverlayRenderer.drawBubblePopup(this.target, composer, b0.s_2.C(1));
         return Unit.INSTANCE;
      default:
         JobScaffold.scaffold(this.target, composer, b0.s_2.C(7));
         return Unit.INSTANCE;
      }
   }
}
