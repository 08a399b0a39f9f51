/*
 * Replays AuthGate.AuthFlow with a stored Function1, Function5 and change flags whenever it is
 * called with a Compose Composer. The variant number is stored, but every switch case, default
 * included, makes the identical call, so variant has no effect on what runs.
 */
package app.auth2;


import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function5;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class VariantContentComposable implements Function2 {
  public final int variant;
  public final Function1 state;
  public final Function5 content;

  public final int changed;

  /**
   * Parameters arrive in a different order from the fields: session becomes state, accessToken
   * becomes content, flags becomes changed, and variant comes last.
   */
  public VariantContentComposable(Function1 session, Function5 accessToken, int flags, int variant) {
    this.variant = variant;
    this.state = session;
    this.content = accessToken;
    this.changed = flags;
  }

  @Override
  public final Object invoke(Object object, Object object2) {
    Composer composer = (Composer) object;
    ((Integer) object2).intValue();

    // Before this switch the second argument is unboxed and discarded, so a null or non-Integer
    // value there throws; its value never reaches AuthFlow.
    switch(this.variant) {
      case 0:
        // Each case ORs 1 into changed and passes the updateChangedFlags result as AuthFlow's last
        // argument; for example, changed 6 becomes 7 before that call.
        int i = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);

        AuthGate.AuthFlow(this.state, this.content, composer, i);
        break;
      case 1:
        int i2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);

        AuthGate.AuthFlow(this.state, this.content, composer, i2);
        break;
      case 2:
        int i3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);

        AuthGate.AuthFlow(this.state, this.content, composer, i3);
        break;
      case 3:
        int i4 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);

        AuthGate.AuthFlow(this.state, this.content, composer, i4);
        break;
      case 4:
        int i5 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);

        AuthGate.AuthFlow(this.state, this.content, composer, i5);
        break;
      case 5:
        int i6 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);

        AuthGate.AuthFlow(this.state, this.content, composer, i6);
        break;
      case 6:
        int i7 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);

        AuthGate.AuthFlow(this.state, this.content, composer, i7);
        break;
      case 7:
        int i8 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);

        AuthGate.AuthFlow(this.state, this.content, composer, i8);
        break;
      case 8:
        int i9 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);

        AuthGate.AuthFlow(this.state, this.content, composer, i9);
        break;
      case 9:
        int i10 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);

        AuthGate.AuthFlow(this.state, this.content, composer, i10);
        break;
      default:

        int i1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);


        AuthGate.AuthFlow(this.state, this.content, composer, i1);
    }


    // Returns kotlin Unit, the value a Kotlin Function2 that produces nothing must yield.
    return kotlin.Unit.INSTANCE;
  }
}
