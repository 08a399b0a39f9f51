package app.actions2;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
/**
 * Seventeen items drawn from both SettingKey and DialogContent constants. Each passes false and
 * its own fixed number.
 */
public abstract class TransferSettingItems {
    public static final ComposableLambda serverItem;
    public static final ComposableLambda portItem;
    public static final ComposableLambda timeoutItem;
    public static final ComposableLambda retryItem;
    public static final ComposableLambda batchItem;
    public static final ComposableLambda compressItem;
    public static final ComposableLambda verifyItem;
    public static final ComposableLambda signItem;
    public static final ComposableLambda mirrorItem;
    public static final ComposableLambda pathItem;
    public static final ComposableLambda nameItem;
    public static final ComposableLambda tagItem;
    public static final ComposableLambda sizeItem;
    public static final ComposableLambda limitItem;
    public static final ComposableLambda delayItem;
    public static final ComposableLambda ttlItem;
    public static final ComposableLambda headerItem;

    static {
        serverItem = ComposeDefaults.content(458495920, UpdateScreenLambdas.RETRY_LABEL);
        portItem = ComposeDefaults.content(-891592308, UpdateScreenLambdas.DOWNLOAD_HELP_CARD_CONTENT);
        timeoutItem = ComposeDefaults.content(-190720994, UpdateScreenLambdas.NOT_NOW_LABEL_2);
        DialogContent dialogContent = DialogContent.updateAvailable;
        retryItem = ComposableLambdaKt.composableLambdaInstance(322433655, false, dialogContent);
        batchItem = ComposeDefaults.content(-434654444, UpdateScreenLambdas.INSTALL_ANYWAY_LABEL);
        compressItem = ComposeDefaults.content(-415113322, UpdateScreenLambdas.CANCEL_LABEL);
        DialogContent dialogContent2 = DialogContent.backupFailed;
        // backupFailed has kind 5, which DialogContent handles in its default branch.
        verifyItem = ComposableLambdaKt.composableLambdaInstance(-1758405797, false, dialogContent2);
        signItem = ComposeDefaults.content(1387018894, UpdateScreenLambdas.UP_TO_DATE_CARD_CONTENT);
        mirrorItem = ComposeDefaults.content(1574533528, UpdateScreenLambdas.DOWNLOAD_AND_INSTALL_LABEL_2);
        pathItem = ComposeDefaults.content(991441271, UpdateScreenLambdas.FREE_UP_SPACE_LABEL_2);
        nameItem = ComposeDefaults.content(1826258681, UpdateScreenLambdas.TRY_AGAIN_OUTLINED_LABEL_2);
        tagItem = ComposeDefaults.content(1684344584, UpdateScreenLambdas.CANCEL_OUTLINED_LABEL);
        sizeItem = ComposeDefaults.content(-1164886811, UpdateScreenLambdas.INSTALL_DOWNLOADED_UPDATE_LABEL);
        limitItem = ComposeDefaults.content(1352721759, UpdateScreenLambdas.NOT_NOW_OUTLINED_LABEL);
        delayItem = ComposeDefaults.content(1473550941, UpdateScreenLambdas.TRY_AGAIN_LABEL_3);
        ttlItem = ComposeDefaults.content(727675257, UpdateScreenLambdas.TRY_AGAIN_LABEL_4);
        DialogContent dialogContent3 = DialogContent.criticalAlert;
        // criticalAlert is the only DialogContent kind that passes a modifier and values read from
        // the composer. That makes headerItem render differently from the other dialog-backed
        // items.
        headerItem = ComposableLambdaKt.composableLambdaInstance(1630559534, false, dialogContent3);
    }
}
