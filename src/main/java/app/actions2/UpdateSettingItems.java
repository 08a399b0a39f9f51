package app.actions2;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
/**
 * The static block reads UpdateScreenLambdas (SettingKey) and DialogContent constants, so those classes are initialised
 * first. Each item passes false and its own fixed number.
 */
public abstract class UpdateSettingItems {
    public static final ComposableLambda installUpdatesItem;
    public static final ComposableLambda checkIntervalItem;
    public static final ComposableLambda channelItem;
    public static final ComposableLambda releaseNotesItem;

    static {
        installUpdatesItem = ComposeDefaults.content(812555996, UpdateScreenLambdas.OPEN_SETTINGS_LABEL);
        checkIntervalItem = ComposeDefaults.content(267683422, UpdateScreenLambdas.NOT_NOW_LABEL);
        DialogContent dialogContent = DialogContent.oneTimePermission;
        channelItem = ComposableLambdaKt.composableLambdaInstance(581539235, false, dialogContent);
        DialogContent dialogContent2 = DialogContent.androidPermission;
        releaseNotesItem = ComposableLambdaKt.composableLambdaInstance(309102948, false, dialogContent2);
    }
}
