/*
 * Wraps a no-argument action behind a flag and a mode: invoke either runs the action or skips it
 * depending on both, and always returns n6.F_2.a rather than the action's own result.
 */
package app.callbacks;

public final class ConditionalInvoker implements E6.a_2 {

    public final int mode;

    public final boolean enabled;

    public final E6.a_2 action;

    public ConditionalInvoker(boolean enabled, int mode, E6.a_2 function0) {
        this.mode = mode;
        this.enabled = enabled;
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                if (this.enabled) {
                    this.action.invoke();
                }
                return n6.F_2.a;
            case 1:
                if (this.enabled) {
                    this.action.invoke();
                }
                return n6.F_2.a;
            // Every mode other than 0 and 1 reverses the test, so the action runs only when
            // enabled is false; modes 0 and 1 behave identically.
            default:
                if (!this.enabled) {
                    this.action.invoke();
                }
                return n6.F_2.a;
        }
    }
}
