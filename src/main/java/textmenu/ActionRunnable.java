/*
 * Runnable that calls its callback when run; kind is stored, but every value, 0 to 2 or any other,
 * takes the same branch.
 */
package textmenu;

public final class ActionRunnable implements Runnable {
    public final E6.a_2 callback;
    public final int kind;

    public ActionRunnable (int kind, final E6.a_2 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void run () {
        switch (kind) {
            case 0:
            case 1:
            case 2:
            default:
                callback.invoke();
        }
    }
}
