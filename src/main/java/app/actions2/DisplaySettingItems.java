package app.actions2;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
/**
 * Eight items, each wrapping a different SettingKey with false and a distinct number. Negative
 * numbers are passed unchanged. Reordering the lines changes only initialisation order, not the
 * stored values.
 */
public abstract class DisplaySettingItems {
    public static final ComposableLambda displayItem;
    public static final ComposableLambda fontItem;
    public static final ComposableLambda accentItem;
    public static final ComposableLambda densityItem;
    public static final ComposableLambda contrastItem;
    public static final ComposableLambda motionItem;
    public static final ComposableLambda languageItem;
    public static final ComposableLambda timeZoneItem;

    static {
        displayItem = ComposeDefaults.content(1716524209, UpdateScreenLambdas.DOWNLOAD_AND_INSTALL_LABEL);
        fontItem = ComposeDefaults.content(-1946599687, UpdateScreenLambdas.INSTALL_UPDATE_LABEL);
        accentItem = ComposeDefaults.content(346056280, UpdateScreenLambdas.TRY_AGAIN_LABEL);
        densityItem = ComposeDefaults.content(-1656255049, UpdateScreenLambdas.FREE_UP_SPACE_LABEL);
        contrastItem = ComposeDefaults.content(636400918, UpdateScreenLambdas.TRY_AGAIN_LABEL_2);
        motionItem = ComposeDefaults.content(-602127052, UpdateScreenLambdas.OPEN_DOWNLOAD_PAGE_LABEL);
        languageItem = ComposeDefaults.content(807752654, UpdateScreenLambdas.TRY_AGAIN_OUTLINED_LABEL);
        timeZoneItem = ComposeDefaults.content(-79420711, UpdateScreenLambdas.CONTACT_SUPPORT_LABEL);
    }
}
