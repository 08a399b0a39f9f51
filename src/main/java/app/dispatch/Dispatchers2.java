/*
 * Caches the coroutines IO dispatcher in a static field, which is read once when the class
 * initializes.
 */
package app.dispatch;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public abstract class Dispatchers2 {
    public static final CoroutineDispatcher ioDispatcher;
    
    static {
        final CoroutineDispatcher io = Dispatchers.getIO();
        ioDispatcher = io;
    }
}
