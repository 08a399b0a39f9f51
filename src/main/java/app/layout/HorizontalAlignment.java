/*
 * Two alignment constants. START always yields an offset of 0, while CENTER centers the content in
 * whatever size remains after offset and before are subtracted.
 */
package app.layout;

public final class HorizontalAlignment implements AlignmentStrategy {
    public static final HorizontalAlignment CENTER = new HorizontalAlignment(0);
    public static final HorizontalAlignment START = new HorizontalAlignment(1);
    public final int kind;

    public HorizontalAlignment(int i) {
        this.kind = i;
    }

    @Override
    public final int align(int size, int space, int offset, int before) {
        switch (this.kind) {
            case 1:
                return 0;
            default:
                // Example: size 100, offset 10, before 20 and space 30 give 70/2 - 30/2 = 35 - 15
                // = 20. Each half is truncated on its own by integer division.
                int size2 = size - offset - before;
                return (size2 / 2) - (space / 2);
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 1:
                return "Start";
            default:
                return "Center";
        }
    }
}
