/*
 * Declares nine static d_2 constants, each built from a content value, false and a distinct int.
 * Being abstract with only static fields, the class is used only through these constants and is
 * never instantiated directly.
 */
package app.timeclock.ui;

import app.persistent.d_2;

public abstract class TimeClockKeys {

    /**
     * keyTwo, keySix and keySeven take their content from CardContent, and the rest from
     * SettingKeys; all of them pass false.
     */
    public static final d_2 keyOne = new d_2(SettingKeys.timeClockKeyOneContent, false, 888947953);
    public static final d_2 keyTwo = new d_2(CardContent.timeClockKeyTwoContent, false, 1598521856);
    public static final d_2 keyThree = new d_2(SettingKeys.timeClockKeyThreeContent, false, 2134853034);
    public static final d_2 keyFour = new d_2(SettingKeys.timeClockKeyFourContent, false, 1917357104);
    public static final d_2 keyFive = new d_2(SettingKeys.timeClockKeyFiveContent, false, 1895030283);
    public static final d_2 keySix = new d_2(CardContent.timeClockKeySixContent, false, -1403886776);
    public static final d_2 keySeven = new d_2(CardContent.timeClockKeySevenContent, false, -736504886);
    public static final d_2 keyEight = new d_2(SettingKeys.timeClockKeyEightContent, false, -556090272);
    public static final d_2 keyNine = new d_2(SettingKeys.timeClockKeyNineContent, false, -932807401);
}
