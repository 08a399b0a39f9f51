/*
 * A no-argument function that does nothing and returns Unit. DEFAULT (variant 0), ALTERNATE
 * (variant 1) and any other variant all behave the same.
 */
package app.backup2;

public final class UnitLambda implements kotlin.jvm.functions.Function0 {
    public static final UnitLambda DEFAULT = new UnitLambda(0);
    public static final UnitLambda ALTERNATE = new UnitLambda(1);
    public final int variant;

    public UnitLambda(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return kotlin.Unit.INSTANCE;
            default:
                return kotlin.Unit.INSTANCE;
        }
    }
}
