package app.backup2;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
/**
 * Composable lambda holders.
 */
public abstract class CalendarKeys {
    /**
     * Option A wraps TextLambda id 9, which shows a fixed text label.
     */
    public static final ComposableLambda calendarOptionA =
            ComposableLambdaKt.composableLambdaInstance(-1604865326, false, TextLambda.drawerHandleLabel);

    public static final ComposableLambda calendarOptionB =
            ComposableLambdaKt.composableLambdaInstance(398863948, false, SettingsComposableLambdas.calendarOptionBContent);
}
