/*
 * Defines five public static final d_2 constants, accountOptionA through accountOptionE. Each is
 * built once, when the class initializes, from a SettingsComposableLambdas content field, the flag
 * false and its own distinct int constant. The class is abstract and has no instance members, so
 * callers reach it through these fields.
 */
package app.backup2;

import app.persistent.d_2;

/**
 * Composable lambda holders.
 */
public abstract class AccountKeys {
    public static final d_2 accountOptionA =
            new d_2(
                SettingsComposableLambdas.accountOptionAContent, false, -2050438564
            );

    public static final d_2 accountOptionB =
            new d_2(
                SettingsComposableLambdas.accountOptionBContent, false, -753803434
            );

    public static final d_2 accountOptionC =
            new d_2(
                SettingsComposableLambdas.accountOptionCContent, false, -1072656513
            );

    public static final d_2 accountOptionD =
            new d_2(
                SettingsComposableLambdas.accountOptionDContent, false, 521591195
            );

    public static final d_2 accountOptionE =
            new d_2(
                SettingsComposableLambdas.accountOptionEContent, false, -1810215514
            );
}
