/*
 * Wraps an Integer as a Function0 whose invoke returns it divided by 100.0f as a boxed Float, so
 * 45 gives 0.45f.
 */
package app.actions2;


import kotlin.jvm.functions.Function0;
public final class PercentValue implements Function0 {
    public final int kind;
    public final Integer value;

    public PercentValue(int i, Integer num) {
        this.kind = i;
        this.value = num;
    }

    @Override
    public final Object invoke() {
        // All three branches compute the same result, and a null value throws NullPointerException
        // when it is unboxed.
        switch (this.kind) {
            case 0:
                return this.value / 100.0f;
            case 1:
                return this.value / 100.0f;
            default:
                return this.value / 100.0f;
        }
    }
}
