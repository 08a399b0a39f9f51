package app.backup2;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
/**
 * Shared key objects, each built once at class load from a lambda, false and a fixed int. All
 * eight ints differ from one another. SyncSectionContent case 7 passes eighthKey to a4_2.b.
 */
public abstract class SettingKeys2 {
    public static final ComposableLambda firstKey = ComposableLambdaKt.composableLambdaInstance(-1239005627, false, SettingsComposableLambdas.SystemSkillsItem);
    public static final ComposableLambda secondKey = ComposableLambdaKt.composableLambdaInstance(-10296388, false, SettingsComposableLambdas.CustomSkillsItem);
    public static final ComposableLambda thirdKey = ComposableLambdaKt.composableLambdaInstance(-1442507249, false, TextLambda.editLabel);
    public static final ComposableLambda fourthKey = ComposableLambdaKt.composableLambdaInstance(-1549180538, false, TextLambda.deleteLabel);
    public static final ComposableLambda fifthKey = ComposableLambdaKt.composableLambdaInstance(-1759300230, false, SettingsComposableLambdas.AddSkillButton);
    public static final ComposableLambda sixthKey = ComposableLambdaKt.composableLambdaInstance(43908499, false, DialogButtonContent.SAVE);
    public static final ComposableLambda seventhKey = ComposableLambdaKt.composableLambdaInstance(1940887957, false, DialogButtonContent.CANCEL);
    public static final ComposableLambda eighthKey = ComposableLambdaKt.composableLambdaInstance(-1040141899, false, TextLambda.skillNameLabel);
}
