/*
 * Holds preset configuration lambdas that run with an i_2 receiver, each making a fixed series of
 * calls on it in the written order, plus four small functions that map an x_2 or S_2 value to a
 * result. Several presets build on others: CompactWithModifier is Compact plus d(y_2.e), and
 * CompactModifierWithBody adds m() after those two calls.
 */
package app.annotations

import K7.x_2
import X6.S_2
import o6.y_2
import app.annotations.b_2
import app.annotations.h
import app.annotations.i_2
import app.annotations.o_2

internal object RendererOptionsConfigurator {
    val ModifierOnly: i_2.() -> Unit = RendererOptionsConfigurator@{ this.d(y_2.e) }

    val PlainStyle: i_2.() -> Unit = RendererOptionsConfigurator@{
        this.l()
        this.d(h.i)
    }

    val Compact: i_2.() -> Unit = RendererOptionsConfigurator@{ this.i() }

    val CompactWithModifier: i_2.() -> Unit = RendererOptionsConfigurator@{
        this.i()
        this.d(y_2.e)
    }

    val CompactModifierWithBody: i_2.() -> Unit = RendererOptionsConfigurator@{
        this.i()
        this.d(y_2.e)
        this.m()
    }

    val NonSynthesizedOnly: i_2.() -> Unit = RendererOptionsConfigurator@{
        this.d(y_2.e)
        this.e(b_2.c)
        this.k(o_2.ONLY_NON_SYNTHESIZED)
    }

    /**
     * Makes the most calls of any preset here; it passes o_2.NONE to k, where NonSynthesizedOnly
     * passes ONLY_NON_SYNTHESIZED.
     */
    val FullyCompact: i_2.() -> Unit = RendererOptionsConfigurator@{
        this.i()
        this.d(y_2.e)
        this.e(b_2.c)
        this.g()
        this.k(o_2.NONE)
        this.a()
        this.c()
        this.m()
        this.h()
    }

    val ModifierH: i_2.() -> Unit = RendererOptionsConfigurator@{ this.d(h.h) }

    val ModifierI: i_2.() -> Unit = RendererOptionsConfigurator@{ this.d(h.i) }

    val NonSynthesizedNoModifier: i_2.() -> Unit = RendererOptionsConfigurator@{
        this.e(b_2.c)
        this.k(o_2.ONLY_NON_SYNTHESIZED)
    }

    val ShortNames: i_2.() -> Unit = RendererOptionsConfigurator@{
        this.b()
        this.e(b_2.b)
        this.d(h.i)
    }

    /**
     * Returns its argument unchanged; IdentityVararg below does the same.
     */
    val IdentityType: (x_2) -> x_2 = RendererOptionsConfigurator@ { x -> x }

    /**
     * Ignores its input and always yields an empty string; EllipsisString yields "..." in the same
     * way.
     */
    val EmptyString: (S_2) -> String = RendererOptionsConfigurator@ { _ -> "" }

    val IdentityVararg: (x_2) -> x_2 = RendererOptionsConfigurator@ { x -> x }

    val EllipsisString: (S_2) -> String = RendererOptionsConfigurator@ { "..." }
}
