package app.timeclock.ui;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
/**
 * Single shared ComposableLambda constant, built once at class load from SettingKeys content.
 */
public abstract class TimeClockStateKeys {

    public static final ComposableLambda keyOne = ComposableLambdaKt.composableLambdaInstance(1360542465, false, SettingKeys.stateKeyOneContent);
}
