/*
 * Supplies initial values by kind for UI state. Most kinds wrap a string, boolean, date or
 * selection in a new mutable state. Others return a remembered text, plain floats, a 48 dp size, a
 * random UUID or a shared singleton. The result depends only on kind, plus the clock for kind 8
 * and the random source for kind 28.
 */
package app.finance.summary;

import app.input.TextSelection;
import app.ui.unit.Dp;
import app.ui3.EmptyMarker;
import app.ui3.ListUi;
import app.ui3.LocalContentColor;
import app.ui3.LocalValues;
import app.ui3.LunchDurationEffect;
import app.ui3.PreviewState;
import app.ui3.RememberHelper;
import app.ui3.SheetDefaults;
import app.ui3.TextDefaults;
import app.ui3.TimeClockUtils;
import app.ui3.TimerStopper;
import app.ui3.ZeroSpacing;
import functions.Function0;
import selection.SelectionKey;
import state.CompositionLocalKey;
import state.ProvidableKey;
import state.StateFactory;

import java.time.LocalDate;
import java.util.UUID;

public final class DefaultValueFactory implements Function0 {

    public final int kind;

    public DefaultValueFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 28 each have a case; every other kind, negatives included, falls to the
        // default and returns ZeroSpacing.INSTANCE.
        switch (this.kind) {
            case 0:
                // Each call builds a new state holding an empty string; kinds 0, 1, 2, 7, 9, 10,
                // 12 and 14 share this start value.
                return StateFactory.mutableState("");
            case 1:
                return StateFactory.mutableState("");
            case 2:
                return StateFactory.mutableState("");
            case 3:
                return StateFactory.mutableState("ea");
            case 4:
                return StateFactory.mutableState("1");
            case 5:
                return RememberHelper.rememberValue("toString(...)");
            case 6:
                return StateFactory.mutableState(Boolean.FALSE);
            case 7:
                return StateFactory.mutableState("");
            case 8:
                // Reads the system clock in the default time zone at call time, and
                // LocalDate.toString formats the result as yyyy-MM-dd.
                return StateFactory.mutableState(LocalDate.now().toString());
            case 9:
                return StateFactory.mutableState("");
            case 10:
                return StateFactory.mutableState("");
            case 11:
                return RememberHelper.rememberValue("toString(...)");
            case 12:
                return StateFactory.mutableState("");
            case 13:
                return StateFactory.mutableState("Cash");
            case 14:
                return StateFactory.mutableState("");
            case 15: {
                float dialogMinWidth = SheetDefaults.dialogMinWidth;
                return TextDefaults.INSTANCE;
            }
            case 16: {
                ProvidableKey localValues = LocalValues.key;
                return LunchDurationEffect.INSTANCE;
            }
            case 17: {
                ProvidableKey localValues2 = LocalValues.key;
                return TimeClockUtils.INSTANCE;
            }
            case 18:
                return LocalContentColor.preview(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                        0L, 0L, -1);
            case 19: {
                CompositionLocalKey compositionLocalKey = LocalContentColor.key;
                return Boolean.TRUE;
            }
            case 20:
                return StateFactory.mutableState(new TextSelection(7, 0L, null));
            case 21:
                // Same as kind 6: a new state starting at false.
                return StateFactory.mutableState(Boolean.FALSE);
            case 22:
                // Kinds 22 and 23 return boxed floats 0 and 1, not states.
                return Float.valueOf(0.0f);
            case 23:
                return Float.valueOf(1.0f);
            case 24: {
                SelectionKey selectionKey = TimerStopper.key;
                return Boolean.TRUE;
            }
            case 25:
                return new Dp(48);
            case 26: {
                CompositionLocalKey compositionLocalKey2 = PreviewState.key;
                return Boolean.FALSE;
            }
            case 27:
                return EmptyMarker.INSTANCE;
            case 28:
                // Each call draws a fresh random UUID, so repeated invocations give different
                // identifiers.
                return UUID.randomUUID();
            default: {
                float elevation = ListUi.elevation;
                return ZeroSpacing.INSTANCE;
            }
        }
    }
}
