package app.actions2;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
public abstract class NetworkSettingItems {
    public static final ComposableLambda proxyItem;
    public static final ComposableLambda cacheItem;
    public static final ComposableLambda logItem;
    public static final ComposableLambda debugItem;

    static {
        proxyItem = ComposeDefaults.content(-207575228, UpdateScreenLambdas.RESTORE_PREVIOUS_DATA_LABEL);
        cacheItem = ComposeDefaults.content(1196041431, UpdateScreenLambdas.CHOOSE_BACKUP_FILE_LABEL);
        DialogContent dialogContent = DialogContent.recoveryKey;
        // logItem is the only item here that wraps a DialogContent. Its recoveryKey kind (2) shows
        // the "Recovery key" text.
        logItem = ComposableLambdaKt.composableLambdaInstance(-113664000, false, dialogContent);
        debugItem = ComposeDefaults.content(-946720383, UpdateScreenLambdas.CHOOSE_DIFFERENT_FILE_LABEL);
    }
}
