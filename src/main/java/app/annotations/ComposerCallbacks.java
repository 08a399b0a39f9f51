/*
 * Declares a callback contract with a key set, an owner, a name listener, a tag set and lifecycle
 * methods from start through close.
 */
package app.annotations;

import java.util.LinkedHashSet;
import java.util.Set;

public interface ComposerCallbacks {
   Set getKeys();

   void setKeys(Set keys);

   void setOwner(CatalogCallback owner);

   void start();

   void begin();

   void end();

   void reset();

   void flush();

   void pause();

   void stop();

   void close();

   void setListener(NameResolver listener);

   void setTags(LinkedHashSet tags);
}
