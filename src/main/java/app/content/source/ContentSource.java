/*
 * Declares a source type, extending i_2, whose single method takes a target, an unregister handle
 * and a continuation.
 */
package app.content.source;

import app.channel.ChannelUnregister;

import internal.ContinuationImpl;

import P0.f0_2;
import P0.i_2;

public interface ContentSource extends i_2 {
    Object unknownFields(f0_2 target, ChannelUnregister channelUnregister, ContinuationImpl continuation);
}
