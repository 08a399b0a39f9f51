/*
 * Supplies the spacing after one value and between two values, both as floats.
 */
package app.layout;

public interface SpacingPolicy {
   float spacingAfter(float value);

   float spacingBetween(float first, float second);
}
