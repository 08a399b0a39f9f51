/*
 * Holds eight static j0.d_2 values, built once when the class loads. Each is built from a
 * SettingsComposableLambdas, TextLambda or DialogButtonContent entry, the flag false and its own
 * fixed int, so callers reuse the same instances.
 */
package app.backup2;

/**
 * Abstract and without instance members, so it cannot be created directly and its values are
 * reached only through these static fields.
 */
public abstract class SettingKeys2 {
    public static final j0.d_2 firstKey = new j0.d_2(SettingsComposableLambdas.SystemSkillsItem, false, -1239005627);
    public static final j0.d_2 secondKey = new j0.d_2(SettingsComposableLambdas.CustomSkillsItem, false, -10296388);
    public static final j0.d_2 thirdKey = new j0.d_2(TextLambda.editLabel, false, -1442507249);
    public static final j0.d_2 fourthKey = new j0.d_2(TextLambda.deleteLabel, false, -1549180538);
    public static final j0.d_2 fifthKey = new j0.d_2(SettingsComposableLambdas.AddSkillButton, false, -1759300230);
    public static final j0.d_2 sixthKey = new j0.d_2(DialogButtonContent.SAVE, false, 43908499);
    public static final j0.d_2 seventhKey = new j0.d_2(DialogButtonContent.CANCEL, false, 1940887957);
    public static final j0.d_2 eighthKey = new j0.d_2(TextLambda.skillNameLabel, false, -1040141899);
}
