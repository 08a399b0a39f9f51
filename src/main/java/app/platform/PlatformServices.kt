/*
 * Gathers many interface implementations in one class: a clock, KeyFactory lookup, module calls
 * with error logging, typeface selection, a J2.a_2 built on a new single-thread executor, and two
 * object factories chosen by kind. Only toString and d read kind; every other method behaves the
 * same for every instance. All typeface paths go through createTypeface, whose family-or-default
 * choice lets b fall back when a weight variant is missing. The companion also builds an E_2 from
 * points and two bounds packed into longs.
 */
package app.platform

import android.content.Context
import android.graphics.Typeface
import android.util.Log
import e1.k_2
import e1.m_2
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import app.ui4.t7_2
import w0.E_2

class PlatformServices(@JvmField val kind: Int) :
    G8.a_2, K5.n_2, N4.b_2, T4.a_2, M5.c_2, s5.b_2, V1.b_2, app.ui4.I7_2, c2.e_2, e1.p_2, j5.c_2, s6.h {
    override fun c(): Long = System.currentTimeMillis()
    override fun toString(): String = when (kind) {
        19 -> "CompositionErrorContext"
        else -> super.toString()
    }

    /**
     * A null provider uses the default provider lookup; either path throws
     * NoSuchAlgorithmException when no provider supports the name.
     */
    @Throws(NoSuchAlgorithmException::class)
    override fun a(name: String, provider: Provider?): Any {
        return if (provider == null) KeyFactory.getInstance(name) else KeyFactory.getInstance(name, provider)
    }

    override fun h(tag: String): G8.b_2 = I8.b_2.e

    override fun e(context: Context, moduleName: String, optional: Boolean): Int = j5.f_2.d(context, moduleName, optional)

    /**
     * Logs and swallows the exception, so callers see no failure.
     */
    override fun u(e: Exception) {
        Log.e("OptionalModuleUtils", "Failed to request modules install request", e)
    }

    override fun j(context: Context, moduleName: String): Int = j5.f_2.a(context, moduleName)

    override fun i(weight: k_2, style: Int): Typeface = createTypeface(null, weight, style)

    // Tries a weight-specific family name first, e.g. "<family>-light", and falls back to the plain family.
    override fun b(family: m_2, weight: k_2, style: Int): Typeface {
        val base = family.d
        // Integer division buckets the weight: an e of 350 gives 3 and the light suffix, 950 gives
        // black, and 400, 600 or 700 give no variant.
        val variant = when (weight.e / 100) {
            0, 1 -> "$base-thin"
            2, 3 -> "$base-light"
            5    -> "$base-medium"
            8, 9, 10 -> "$base-black"
            else -> null
        }

        val specific =
            variant
                ?.takeIf { it.isNotEmpty() }
                ?.let { name ->
                    val face = createTypeface(name, weight, style)
                    val systemByWeight = Typeface.create(Typeface.DEFAULT, t7_2.a(weight, style))
                    val systemFallback = createTypeface(null, weight, style)
                    // A result equal to either system face is treated as the variant being absent,
                    // so the plain family is used instead.
                    face.takeUnless { it == systemByWeight || it == systemFallback }
                }

        return if (specific != null) specific else createTypeface(base, weight, style)
    }

    override fun k(session: Any?): Any = b6.d_2(session as app.ui4.S7)

    override fun get(): Any = J2.a_2(1, Executors.newSingleThreadExecutor())

    /**
     * Kind 8 registers an X5.j_2 in the new object's list b and starts a daemon thread over its
     * queue a, so that thread does not keep the process alive; other kinds look up X5.f_2 in box.
     */
    override fun d(box: M5.s_2): Any =
        when (kind) {
            8 -> X5.a_2().apply {
                val cleanupScope = N1.m_2(1)
                val queue = a
                b.add(X5.j_2(this, queue, b, cleanupScope))
                Thread(F2.b_2(queue, false, b, 6), "MlKitCleaner")
                    .apply { isDaemon = true; start() }
            }
            else -> d6.g_2(box.b(X5.f_2::class.java) as X5.f_2)
        }
    override fun f() {}
    override fun g(code: Int, details: Any?) {}

    /**
     * Always kind 6; source is not stored.
     */
    constructor(source: M5.a_2) : this(6) {
        CopyOnWriteArrayList<Any>()
    }

    companion object {
        @JvmField
        var instance: PlatformServices? = null

        @JvmStatic
        fun createTypeface(family: String?, weight: k_2, style: Int): Typeface {
            // Shortcut for the plain case; any family, other weight or nonzero style goes through
            // t7_2.a below.
            if (style == 0 && weight == k_2.i && family.isNullOrEmpty()) return Typeface.DEFAULT

            val w = t7_2.a(weight, style)
            return when {
                !family.isNullOrEmpty() -> Typeface.create(family, w)
                else -> Typeface.defaultFromStyle(w)
            }
        }

        @JvmStatic
        fun createPointRange(points: List<Any>, rawLower: Float, rawUpper: Float, flags: Int): E_2 {
            // Flag bit 2 forces the lower bound to 0 and bit 4 the upper to positive infinity;
            // flags 6 with bounds 1f and 5f give 0 to infinity.
            val lower   = if ((flags and 2) == 0) rawLower else 0f
            val upper   = if ((flags and 4) == 0) rawUpper else Float.POSITIVE_INFINITY
            val rightDelta = 0f

            // The mask in pack stops a negative y's sign extension from overwriting x; for example
            // a lower bound of 1f packs to 0x3F80000000000000.
            val lowerPacked = pack(lower, rightDelta)
            val upperPacked = pack(upper, rightDelta)

            return E_2(points, lowerPacked, upperPacked)
        }

        // x goes into the high 32 bits, y into the low 32 bits.
        private fun pack(x: Float, y: Float): Long =
            (x.toRawBits().toLong()
                    .shl(32) or (y.toRawBits().toLong() and 4294967295L))
    }
}
