/*
 * Named lifecycle constants whose toString returns their name. The value field can also carry
 * other objects; KeysetIo reads a ByteArrayInputStream from it.
 */
package app.crypto2;

public final class LifecycleState {
    public final Object value;

    public static final LifecycleState ENABLED = new LifecycleState(0, "ENABLED");
    public static final LifecycleState DISABLED = new LifecycleState(0, "DISABLED");
    public static final LifecycleState DESTROYED = new LifecycleState(0, "DESTROYED");
    public final int kind;

    public LifecycleState(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public String toString() {
        // Kind 0, which all three constants use, casts value to String; any other kind falls back
        // to Object.toString.
        switch (kind) {
            case 0:
                return (String) value;
        }
        return super.toString();
    }
}
