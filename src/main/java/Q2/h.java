/*
 * Contract for c_2 and i_2: one method that takes a continuation and returns a result.
 */
package Q2;

public interface h {
    Object a(kotlin.coroutines.Continuation continuation);
}
