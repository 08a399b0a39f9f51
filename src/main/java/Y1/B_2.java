/*
 * Mutable data holder with public int, string and boolean fields and no behavior.
 */
package Y1;

public final class B_2 {
    public int a;
    public String b;
    public boolean c;
    public boolean d;
    public int e;
    public int f;
}
