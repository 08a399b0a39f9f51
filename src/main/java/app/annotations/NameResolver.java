/*
 * A single-method contract that turns a name table into a string name with the help of a renderer.
 */
package app.annotations;

import descriptors.NameTable;

public interface NameResolver {
   String resolveName(NameTable table, NameRenderer renderer);
}
