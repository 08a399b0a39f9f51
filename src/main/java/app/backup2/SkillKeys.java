/*
 * Holds three d_2 constants: skillOptionA and skillOptionB wrap TextLambda ids 2 and 3, passing
 * "Always shown" and "Bar is full, hide one first", while skillOptionC wraps a
 * SettingsComposableLambdas field.
 */
package app.backup2;

import app.persistent.d_2;

/**
 * Composable lambda holders.
 */
public abstract class SkillKeys {
    public static final d_2 skillOptionA =
            new d_2(TextLambda.alwaysShownLabel, false, 658381707);

    public static final d_2 skillOptionB =
            new d_2(TextLambda.barFullLabel, false, 1398050434);

    public static final d_2 skillOptionC =
            new d_2(
                SettingsComposableLambdas.skillOptionCContent, false, -257606745
            );
}
