package app.actions2;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
/**
 * The button contents of UpdateScreen: each UpdateScreenLambdas label, as the built content lambda
 * (scope, composer, changed) that the buttons take, wrapped with its own fixed key.
 */
public abstract class ComposeDefaults {
    public static final ComposableLambda downloadButtonContent = content(-1186354712, UpdateScreenLambdas.DOWNLOAD_AND_INSTALL_LABEL);
    public static final ComposableLambda downloadedButtonContent = content(-1509546647, UpdateScreenLambdas.INSTALL_UPDATE_LABEL);
    public static final ComposableLambda verificationRetryButtonContent = content(1925436134, UpdateScreenLambdas.TRY_AGAIN_LABEL);
    public static final ComposableLambda storageButtonContent = content(-1019564887, UpdateScreenLambdas.FREE_UP_SPACE_LABEL);
    public static final ComposableLambda failureRetryButtonContent = content(-1349012616, UpdateScreenLambdas.TRY_AGAIN_LABEL_2);
    public static final ComposableLambda downloadPageButtonContent = content(1146231893, UpdateScreenLambdas.OPEN_DOWNLOAD_PAGE_LABEL);
    public static final ComposableLambda primaryButtonContent = content(-2035106166, UpdateScreenLambdas.TRY_AGAIN_OUTLINED_LABEL);
    public static final ComposableLambda secondaryButtonContent = content(604813493, UpdateScreenLambdas.CONTACT_SUPPORT_LABEL);

    private static ComposableLambda content(int key, UpdateScreenLambdas label) {
        Function3 block = (scope, composer, changed) -> {
            label.invoke(scope, (Composer) composer, (Integer) changed);
            return Unit.INSTANCE;
        };
        return ComposableLambdaKt.composableLambdaInstance(key, false, block);
    }
}
