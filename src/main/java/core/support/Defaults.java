/*
 * Creates one static CompositionLocalKey at class load, built from an a_2 given the argument 17.
 */
package core.support;

import state.CompositionLocalKey;

public abstract class Defaults {
   public static final CompositionLocalKey shapeDefaults;

   static {
      io.ktor.http.a_2 defaultFactory = new io.ktor.http.a_2(17);
      shapeDefaults = new CompositionLocalKey(defaultFactory);
   }
}
