/*
 * Runs one key-value operation on the TaggedWrapper held by a ProtoAnnotationLoader, in the form
 * of a two-argument suspend lambda. invoke builds a fresh instance through create, bound to the
 * caller's continuation, and runs invokeSuspend on that instance with Unit. The first argument is
 * ignored on every path.
 */
package app.dispatch;

import functions.Function2;

import app.coroutines.api.Continuation;

import app.coroutines.internal.SuspendLambdaBase;

import app.dashboard.wrap.TaggedWrapper;

import app.sample.data.ProtoAnnotationLoader;

import app.util.ResultUtils;

import units.Unit;

// mode 0 reads the stored string for query, any other mode removes it.
public final class QueryCoroutine extends SuspendLambdaBase implements Function2 {
    public final ProtoAnnotationLoader source;
    public final String query;
    public final int mode;
    
    public QueryCoroutine(final ProtoAnnotationLoader source, final String s, final Continuation continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.source = source;
        this.query = s;
    }
    
    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        // Every mode other than 0 is set to 1 in the copy. For example, mode 5 produces a copy
        // with mode 1, which still takes the removing branch.
        int mode = this.mode;
        final ProtoAnnotationLoader source = this.source;
        String s;
        switch (mode) {
            case 0: {
                s = this.query;
                return new QueryCoroutine(source, s, continuation, 0);
            }
            default: {
                s = this.query;
                return new QueryCoroutine(source, s, continuation, 1);
            }
        }
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Mode 0 passes on whatever invokeSuspend returns, which is the stored string. Other modes
        // drop the result and return Unit.
        Object invokeSuspend;
        int mode = this.mode;
        switch (mode) {
            case 0: {
                final Continuation create = this.create(o, (Continuation)o2);
                final QueryCoroutine coroutine = (QueryCoroutine)create;
                invokeSuspend = coroutine.invokeSuspend(Unit.INSTANCE);
                return invokeSuspend;
            }
            default: {
                final QueryCoroutine create2 = (QueryCoroutine)this.create(o, (Continuation)o2);
                final Unit instance = Unit.INSTANCE;
                create2.invokeSuspend(instance);
                return instance;
            }
        }
    }
    
    @Override
    public final Object invokeSuspend(final Object o) {
        Object getString;
        int mode = this.mode;
        final ProtoAnnotationLoader source = this.source;
        final String query = this.query;
        switch (mode) {
            case 0: {
                // In both branches the resume value is checked with ResultUtils.throwOnFailure
                // before the storage is touched.
                ResultUtils.throwOnFailure(o);
                // The cast expects source.source to be a TaggedWrapper; any other type throws
                // ClassCastException here and in the removing branch.
                final TaggedWrapper wrapper = (TaggedWrapper)source.source;
                getString = wrapper.getString(query);
                return getString;
            }
            default: {
                ResultUtils.throwOnFailure(o);
                ((TaggedWrapper)source.source).removeString(query);
                return Unit.INSTANCE;
            }
        }
    }
}
