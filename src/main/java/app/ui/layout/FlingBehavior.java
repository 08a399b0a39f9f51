/*
 * Declares one calculation that maps bounds, a mode and two long values to a long.
 */
package app.ui.layout;

public interface FlingBehavior {
    long calculate(m1.k_2 bounds, long first, m1.m_2 mode, long second);
}
