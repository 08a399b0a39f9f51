// Stands in for l1.k_2, R8's boxed androidx.compose.ui.text.style.TextAlign (a value class that
// Java cannot box: TextAlign.box-impl). It carries the TextAlign value (Left 1, Right 2, Center 3,
// Justify 4, Start 5, End 6); Y.d6_2 turns it back into the TextAlign.
package l1;

public final class k_2 {
    public final int a;

    public k_2(int a) {
        this.a = a;
    }
}
