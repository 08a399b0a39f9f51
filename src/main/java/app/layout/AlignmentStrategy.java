/*
 * Computes an offset from a size, a content measure, paddings and a layout direction.
 */
package app.layout;

public interface AlignmentStrategy {
    int align(int size, int contentMeasure, int paddings, int crossAxisLayoutDirection);

}
