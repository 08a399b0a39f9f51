/*
 * Mutable holder of two public boolean flags, with no behavior of its own.
 */
package Y1;

public final class N_2 {
    public boolean a;
    public boolean b;
}
