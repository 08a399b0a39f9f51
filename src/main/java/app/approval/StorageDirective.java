/*
 * A Function2 callback that ignores its int argument and calls ScrollStateHelper.update with the
 * held SendGuardHandler and the incoming composer object; it returns Unit.
 */
package app.approval;

import app.ui4.ScrollStateHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StorageDirective implements Function2 {
    public final int kind;
    public final SendGuardHandler handler;

    /**
     * Only the last int picks the kind. The middle one is not stored.
     */
    public StorageDirective(SendGuardHandler sendGuardHandler, int i, int i2) {
        this.kind = i2;
        this.handler = sendGuardHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both kind branches are identical. Each builds its flags from b0.s_2.C(1) rather than
        // from the argument.
        switch (this.kind) {
            case 0:
                ((Number) obj2).intValue();
                b0.m_2 composer = (b0.m_2) obj;
                int changed = b0.s_2.C(1);
                ScrollStateHelper.update(this.handler, composer, changed);
                break;
            default:
                ((Number) obj2).intValue();
                b0.m_2 composer2 = (b0.m_2) obj;
                int changed2 = b0.s_2.C(1);
                ScrollStateHelper.update(this.handler, composer2, changed2);
                break;
        }
        return Unit.INSTANCE;
    }
}
