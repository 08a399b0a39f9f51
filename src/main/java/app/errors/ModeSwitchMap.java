package app.errors;

import L6.A_2;

/**
 * Maps the constants of {@link A_2} to the branch numbers used by switches over it.
 */
public abstract class ModeSwitchMap {
    public static final int[] $SwitchMap$L6$A_2;

    static {
        // One slot per constant, so the table covers every ordinal. A slot that is never assigned
        // stays 0.
        int[] mapping = new int[A_2.values().length];
        // A NoSuchFieldError is swallowed here, so a missing constant leaves its slot at 0 and
        // class initialization still completes.
        try {
            A_2 constant = A_2.INVARIANT;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            A_2 constant = A_2.INVARIANT;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            A_2 constant = A_2.INVARIANT;
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$L6$A_2 = mapping;
    }
}
