package app.help;


import androidx.compose.runtime.MutableState;
public abstract class SharedStates {
    /**
     * Built once when the class loads, starting from FALSE. Every reader shares this single
     * instance.
     */
    public static final MutableState<Boolean> disabledState = b0.s_2.r(Boolean.FALSE);
}
