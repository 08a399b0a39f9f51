/*
 * Replays RestoreScreen.restoreButtons with the values captured at construction whenever it is
 * called with a composer.
 */
package app.auth2;

import E6.Function0;
import E6.Function2;

import b0.Composer;
import b0.s_2;

public final class UpdateScreenWrapper implements Function2 {
  public final boolean required;
  public final boolean backupEnabled;
  public final Function0 onConfirm;
  public final Function0 onDismiss;
  public final int flags;

  public UpdateScreenWrapper(boolean required, boolean backupEnabled, Function0 onConfirm, Function0 onDismiss, int flags) {
    this.required = required;
    this.backupEnabled = backupEnabled;
    this.onConfirm = onConfirm;
    this.onDismiss = onDismiss;
    this.flags = flags;
  }

  @Override
  public final Object invoke(Object object, Object object2) {
    Composer composer = (Composer) object;
    ((Integer) object2).intValue();
    // The Integer argument is unboxed but unused; flags with its low bit set goes through s_2.C,
    // and that result is the last argument to restoreButtons.
    int i = s_2.C(this.flags | 1);


    RestoreScreen.restoreButtons(required, backupEnabled, onConfirm, onDismiss, composer, i);
    return n6.Unit.a;
  }
}
