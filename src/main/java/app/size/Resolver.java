package app.size;

import app.async.ResultCallback;

public interface Resolver {
    /**
     * Returns a size value. Implementations may ignore the callback, as EmptyResolver does.
     */
    Object resolve(ResultCallback callback);
}
