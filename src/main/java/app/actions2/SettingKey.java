/*
 * Wraps each UpdateScreenLambdas label in a plain Function3 that fits wherever a content lambda
 * taking scope, composer and changed is expected. The constructor is private, so the 26 static
 * fields are the only instances; they are created once when the class is initialized, and each
 * keeps one label for its lifetime. Calling invoke forwards the three arguments to that label and
 * returns Unit. Unlike the ComposeDefaults fields, no composable key or ComposableLambda wrapper
 * is involved, so the label is called directly.
 */
package app.actions2;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The update and backup screens' button labels as content lambdas (scope, composer, changed), which
 * the holders (TransferSettingItems, NetworkSettingItems, DisplaySettingItems) wrap; each draws one
 * UpdateScreenLambdas label. Written from those holders: no file held it.
 */
public final class SettingKey implements Function3 {
    /**
     * Several fields draw similar labels; "try again" alone comes in six variants. Each field
     * holds its own UpdateScreenLambdas constant, though, so using one field in place of another
     * changes which label is drawn.
     */
    public static final SettingKey downloadInstallButton = new SettingKey(UpdateScreenLambdas.DOWNLOAD_AND_INSTALL_LABEL);
    public static final SettingKey installUpdateButton = new SettingKey(UpdateScreenLambdas.INSTALL_UPDATE_LABEL);
    public static final SettingKey tryAgainButton = new SettingKey(UpdateScreenLambdas.TRY_AGAIN_LABEL);
    public static final SettingKey freeUpSpaceButton = new SettingKey(UpdateScreenLambdas.FREE_UP_SPACE_LABEL);
    public static final SettingKey tryAgainRetryButton = new SettingKey(UpdateScreenLambdas.TRY_AGAIN_LABEL_2);
    public static final SettingKey openDownloadPageButton = new SettingKey(UpdateScreenLambdas.OPEN_DOWNLOAD_PAGE_LABEL);
    public static final SettingKey tryAgainOutlinedButton = new SettingKey(UpdateScreenLambdas.TRY_AGAIN_OUTLINED_LABEL);
    public static final SettingKey contactSupportButton = new SettingKey(UpdateScreenLambdas.CONTACT_SUPPORT_LABEL);
    public static final SettingKey restorePreviousDataButton = new SettingKey(UpdateScreenLambdas.RESTORE_PREVIOUS_DATA_LABEL);
    public static final SettingKey chooseBackupFileButton = new SettingKey(UpdateScreenLambdas.CHOOSE_BACKUP_FILE_LABEL);
    public static final SettingKey chooseDifferentFileButton = new SettingKey(UpdateScreenLambdas.CHOOSE_DIFFERENT_FILE_LABEL);
    public static final SettingKey retryOutlinedButton = new SettingKey(UpdateScreenLambdas.RETRY_LABEL);
    public static final SettingKey freeUpSpaceCompactButton = new SettingKey(UpdateScreenLambdas.FREE_UP_SPACE_LABEL_2);
    public static final SettingKey tryAgainOutlinedAltButton = new SettingKey(UpdateScreenLambdas.TRY_AGAIN_OUTLINED_LABEL_2);
    public static final SettingKey cancelOutlinedButton = new SettingKey(UpdateScreenLambdas.CANCEL_OUTLINED_LABEL);
    public static final SettingKey installDownloadedUpdateButton = new SettingKey(UpdateScreenLambdas.INSTALL_DOWNLOADED_UPDATE_LABEL);
    public static final SettingKey notNowOutlinedButton = new SettingKey(UpdateScreenLambdas.NOT_NOW_OUTLINED_LABEL);
    public static final SettingKey tryAgainFilledButton = new SettingKey(UpdateScreenLambdas.TRY_AGAIN_LABEL_3);
    public static final SettingKey tryAgainFilledAltButton = new SettingKey(UpdateScreenLambdas.TRY_AGAIN_LABEL_4);
    public static final SettingKey troubleCard = new SettingKey(UpdateScreenLambdas.DOWNLOAD_HELP_CARD_CONTENT);
    public static final SettingKey notNowTextAltButton = new SettingKey(UpdateScreenLambdas.NOT_NOW_LABEL_2);
    public static final SettingKey installAnywayButton = new SettingKey(UpdateScreenLambdas.INSTALL_ANYWAY_LABEL);
    public static final SettingKey cancelTextButton = new SettingKey(UpdateScreenLambdas.CANCEL_LABEL);
    public static final SettingKey upToDateCard = new SettingKey(UpdateScreenLambdas.UP_TO_DATE_CARD_CONTENT);
    public static final SettingKey downloadInstallAltButton = new SettingKey(UpdateScreenLambdas.DOWNLOAD_AND_INSTALL_LABEL_2);
    public static final SettingKey viewUpdateDetailsButton = new SettingKey(UpdateScreenLambdas.VIEW_UPDATE_DETAILS_LABEL);

    /**
     * The label is final and set only in the constructor, so an instance always draws the same
     * label.
     */
    private final UpdateScreenLambdas label;

    private SettingKey(UpdateScreenLambdas label) {
        this.label = label;
    }

    /**
     * The composer is cast to Composer and changed to Integer before the call, so arguments of
     * other types throw ClassCastException. The method returns Unit.INSTANCE whenever the label
     * call returns, because Function3 needs an object back.
     */
    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        label.invoke(scope, (Composer) composer, (Integer) changed);
        return Unit.INSTANCE;
    }
}
