// Stands in for n6.F_2, R8's kotlin.Unit: `F_2.a` is Unit.INSTANCE, for Java and Kotlin callers alike
// (a Java class, so that the decompiled Java lines `return F_2.a;` stand as written; NAMES.md).
package n6;

public final class F_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private F_2() {
    }
}
