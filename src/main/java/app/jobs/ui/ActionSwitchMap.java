/*
 * Builds a table indexed by ActionType ordinal: ordinal 0 maps to 1, ordinal 1 maps to 2, and any
 * further ordinal stays 0.
 */
package app.jobs.ui;

// Ordinal lookup table for switches over ActionType
public abstract class ActionSwitchMap {
    public static final int[] $SwitchMap$app$jobs$ui$ActionType;

    static {
        int[] is = new int[ActionType.values().length];
        try {
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$jobs$ui$ActionType = is;
    }
}
