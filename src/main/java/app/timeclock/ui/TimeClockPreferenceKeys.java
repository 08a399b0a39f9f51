package app.timeclock.ui;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
/**
 * Holder for twelve shared ComposableLambda constants, each built once when the class loads. Nine take their
 * content from CardContent and three from SettingKeys. All pass false, and each passes its own
 * int.
 */
public abstract class TimeClockPreferenceKeys {

    public static final ComposableLambda keyOne = ComposableLambdaKt.composableLambdaInstance(149952643, false, CardContent.preferenceKeyOneContent);
    public static final ComposableLambda keyTwo = ComposableLambdaKt.composableLambdaInstance(2041134629, false, SettingKeys.preferenceKeyTwoContent);
    public static final ComposableLambda keyThree = ComposableLambdaKt.composableLambdaInstance(1318270654, false, SettingKeys.preferenceKeyThreeContent);
    public static final ComposableLambda keyFour = ComposableLambdaKt.composableLambdaInstance(893013301, false, SettingKeys.preferenceKeyFourContent);
    public static final ComposableLambda keyFive = ComposableLambdaKt.composableLambdaInstance(-1797483554, false, CardContent.preferenceKeyFiveContent);
    public static final ComposableLambda keySix = ComposableLambdaKt.composableLambdaInstance(1118450261, false, CardContent.preferenceKeySixContent);
    public static final ComposableLambda keySeven = ComposableLambdaKt.composableLambdaInstance(-1228786602, false, CardContent.preferenceKeySevenContent);
    public static final ComposableLambda keyEight = ComposableLambdaKt.composableLambdaInstance(1547118525, false, CardContent.preferenceKeyEightContent);
    public static final ComposableLambda keyNine = ComposableLambdaKt.composableLambdaInstance(718943831, false, CardContent.preferenceKeyNineContent);
    public static final ComposableLambda keyTen = ComposableLambdaKt.composableLambdaInstance(234031659, false, CardContent.preferenceKeyTenContent);
    public static final ComposableLambda keyEleven = ComposableLambdaKt.composableLambdaInstance(-809981852, false, CardContent.preferenceKeyElevenContent);
    public static final ComposableLambda keyTwelve = ComposableLambdaKt.composableLambdaInstance(-1155321360, false, CardContent.preferenceKeyTwelveContent);
}
