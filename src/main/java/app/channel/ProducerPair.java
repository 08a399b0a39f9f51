/*
 * Holds a ChannelSource and the ProducerScope paired with it, as two public final fields set once.
 */
package app.channel;

import kotlinx.coroutines.channels.ProducerScope;

public final class ProducerPair {
    public final ChannelSource cache;
    public final ProducerScope scope;

    public ProducerPair(ChannelSource cache, ProducerScope scope) {
        this.cache = cache;
        this.scope = scope;
    }
}
