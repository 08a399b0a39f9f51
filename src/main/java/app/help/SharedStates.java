package app.help;

public abstract class SharedStates {
    /**
     * Built once when the class loads, starting from FALSE. Every reader shares this single
     * instance.
     */
    public static final b0.h0_2 disabledState = b0.s_2.r(Boolean.FALSE);
}
