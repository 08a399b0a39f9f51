/*
 * Wraps a key, a target and a mode as a two-argument Compose callback. Its invoke calls
 * LocalizedField.render for kind 0 and InviteHandler.handle for any other kind, and hands on the
 * composer it receives.
 */
package app.callbacks;

import androidx.compose.runtime.Composer;
import field.LocalizedField;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.util.InviteHandler;

// Composable content lambda shared by two call sites; kind selects which content it renders.
public final class LockStepHandler implements Function2 {
   public final int kind;

   public final String key;

   public final E6.a_2 target;

   public final int mode;

   public LockStepHandler(String key, E6.a_2 target, int mode, int kind) {
      this.kind = kind;
      this.key = key;
      this.target = target;
      this.mode = mode;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      final Composer composer = (Composer)composerArg;
      switch(this.kind) {
      case 0:
         // The second invoke argument is ignored; the value passed on is the stored mode with its
         // low bit set.
         LocalizedField.render(this.key, this.target, composer, b0.s_2.C(this.mode | 1));
         return Unit.INSTANCE;
      default:
         InviteHandler.handle(this.key, this.target, composer, b0.s_2.C(this.mode | 1));
         return Unit.INSTANCE;
      }
   }
}
