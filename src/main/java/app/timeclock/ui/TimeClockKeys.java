package app.timeclock.ui;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
/**
 * Holder for nine shared ComposableLambda constants, each built once when the class loads. Content comes from
 * SettingKeys or CardContent, and every entry passes false and its own distinct int.
 */
public abstract class TimeClockKeys {

    public static final ComposableLambda keyOne = ComposableLambdaKt.composableLambdaInstance(888947953, false, SettingKeys.timeClockKeyOneContent);
    public static final ComposableLambda keyTwo = ComposableLambdaKt.composableLambdaInstance(1598521856, false, CardContent.timeClockKeyTwoContent);
    public static final ComposableLambda keyThree = ComposableLambdaKt.composableLambdaInstance(2134853034, false, SettingKeys.timeClockKeyThreeContent);
    public static final ComposableLambda keyFour = ComposableLambdaKt.composableLambdaInstance(1917357104, false, SettingKeys.timeClockKeyFourContent);
    public static final ComposableLambda keyFive = ComposableLambdaKt.composableLambdaInstance(1895030283, false, SettingKeys.timeClockKeyFiveContent);
    public static final ComposableLambda keySix = ComposableLambdaKt.composableLambdaInstance(-1403886776, false, CardContent.timeClockKeySixContent);
    public static final ComposableLambda keySeven = ComposableLambdaKt.composableLambdaInstance(-736504886, false, CardContent.timeClockKeySevenContent);
    public static final ComposableLambda keyEight = ComposableLambdaKt.composableLambdaInstance(-556090272, false, SettingKeys.timeClockKeyEightContent);
    public static final ComposableLambda keyNine = ComposableLambdaKt.composableLambdaInstance(-932807401, false, SettingKeys.timeClockKeyNineContent);
}
