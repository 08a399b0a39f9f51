/*
 * Declares twelve static d_2 constants for time clock preferences, each pairing a content value
 * with false and a distinct int. Being abstract with no instance members, the class serves only as
 * a holder for these constants.
 */
package app.timeclock.ui;

import app.persistent.d_2;

public abstract class TimeClockPreferenceKeys {

    /**
     * keyTwo to keyFour take their content from SettingKeys, while keyOne and keyFive to keyTwelve
     * take theirs from CardContent.
     */
    public static final d_2 keyOne = new d_2(CardContent.preferenceKeyOneContent, false, 149952643);
    public static final d_2 keyTwo = new d_2(SettingKeys.preferenceKeyTwoContent, false, 2041134629);
    public static final d_2 keyThree = new d_2(SettingKeys.preferenceKeyThreeContent, false, 1318270654);
    public static final d_2 keyFour = new d_2(SettingKeys.preferenceKeyFourContent, false, 893013301);
    public static final d_2 keyFive = new d_2(CardContent.preferenceKeyFiveContent, false, -1797483554);
    public static final d_2 keySix = new d_2(CardContent.preferenceKeySixContent, false, 1118450261);
    public static final d_2 keySeven = new d_2(CardContent.preferenceKeySevenContent, false, -1228786602);
    public static final d_2 keyEight = new d_2(CardContent.preferenceKeyEightContent, false, 1547118525);
    public static final d_2 keyNine = new d_2(CardContent.preferenceKeyNineContent, false, 718943831);
    public static final d_2 keyTen = new d_2(CardContent.preferenceKeyTenContent, false, 234031659);
    public static final d_2 keyEleven = new d_2(CardContent.preferenceKeyElevenContent, false, -809981852);
    public static final d_2 keyTwelve = new d_2(CardContent.preferenceKeyTwelveContent, false, -1155321360);
}
