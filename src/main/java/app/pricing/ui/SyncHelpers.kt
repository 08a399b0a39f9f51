/*
 * Stateless static functions that do not depend on each other and share no fields. The composition
 * helpers take one or more `b0.r_2` composers and issue their calls in a fixed order. The string
 * helpers rely on `StringBuilder`, which writes a null reference as the text "null".
 * `closeResource` chooses how to release its argument by testing the runtime type, and the first
 * match wins.
 */
package app.pricing.ui

import android.content.res.TypedArray
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Modifier
import app.sync.ParentRef
import io.github.jan.supabase.SupabaseSerializer
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import b0.*
import state.*

/** Small shared helpers for composition, string building, serialization and resource cleanup. */
object SyncHelpers {
    // For example, kind 2 gives "FAKE_OVERRIDE". Kind 0, 5 or any other unlisted value gives the
    // four-letter string "null", not a null reference.
    @JvmStatic
    fun originName(kind: Int): String = when (kind) {
        1 -> "DECLARATION"
        2 -> "FAKE_OVERRIDE"
        3 -> "DELEGATION"
        4 -> "SYNTHESIZED"
        else -> "null"
    }

    // All three mix helpers add the item's `hashCode` to `hash` and then multiply, with Int
    // overflow wrapping silently. For example, `hashMixString(1, 31, "a")` gives (97 + 1) × 31 =
    // 3038.
    @JvmStatic
    fun hashMixNode(hash: Int, multiplier: Int, node: a1.N_2): Int = (node.hashCode() + hash) * multiplier

    @JvmStatic
    fun hashMixString(hash: Int, multiplier: Int, s: String): Int = (s.hashCode() + hash) * multiplier

    @JvmStatic
    fun hashMixList(list: List<*>, hash: Int, multiplier: Int): Int = (list.hashCode() + hash) * multiplier

    @JvmStatic
    fun reflectProperty(cls: Class<*>, name: String?, sig: String?, flags: Int, factory: kotlin.jvm.internal.K_2) =
        factory.f(kotlin.jvm.internal.w_2(cls, name, sig, flags))

    @JvmStatic
    fun reflectFunction(cls: Class<*>, name: String?, sig: String?, flags: Int, factory: kotlin.jvm.internal.K_2) =
        factory.h(kotlin.jvm.internal.B_2(cls, name, sig, flags))

    @JvmStatic
    fun rememberStateHolder(composer: b0.r_2): Y.s5_2 {
        // A fresh `Y.s5_2` is created on every call. It is passed to `n0`, and that same instance
        // is returned.
        val holder = Y.s5_2()
        composer.n0(holder)
        return holder
    }

    @JvmStatic
    fun setMeasurePolicyAndLocals(
        composer: b0.r_2,
        measurePolicy: z.C0_2,
        localsComposer: b0.r_2,
        locals: CompositionLocalMap,
        value: Int,
    ): Int? {
        // The two values may go to different composers. `value` is returned boxed and unchanged.
        b0.s_2.z(P0.f_2.f, composer, measurePolicy)
        b0.s_2.z(P0.f_2.e, localsComposer, locals)
        return value
    }

    @JvmStatic
    fun restartGroupRememberedValue(key: Int, composer: b0.r_2): Any? {
        // This helper and the two `restartGroup` helpers below all call `q` and then `c0(key)`
        // before reading. They differ only in what they return: `Q()`, `state.value`, or the
        // result of `i(scope)`.
        composer.q(false)
        composer.c0(key)
        return composer.Q()
    }

    @JvmStatic
    fun restartGroupStateValue(composer: b0.r_2, isNode: Boolean, key: Int, state: b0.Y_2<*>): Any? {
        composer.q(isNode)
        composer.c0(key)
        return state.value
    }

    @JvmStatic
    fun decodeTyped(elementClass: Class<*>, containerClass: Class<*>, serializer: SupabaseSerializer, value: String): Any =
        serializer.decode<Any>(
            kotlin.jvm.internal.J_2.b(containerClass, n5.y3.c(kotlin.jvm.internal.J_2.a(elementClass))),
            value,
        )

    // `s` comes first, then `s1`, then `c`. For example, `('x', "ab", null)` gives "abnullx".
    @JvmStatic
    fun concatWithChar(c: Char, s: String, s1: String?): String =
        StringBuilder(s).append(s1).append(c).toString()

    @JvmStatic
    fun encodeTyped(
        elementClass: Class<*>,
        containerClass: Class<*>,
        serializer: SupabaseSerializer,
        list: List<*>,
        json: Json.Default,
    ): String {
        val encoded = serializer.encode(
            kotlin.jvm.internal.J_2.b(containerClass, n5.y3.c(kotlin.jvm.internal.J_2.a(elementClass))),
            list,
        )
        json.serializersModule
        return encoded
    }

    @JvmStatic
    fun appendLong(s: String, value: Long): String = StringBuilder(s).append(value).toString()

    // A null UUID appends the text "null".
    @JvmStatic
    fun appendUuid(s: String, uuid: UUID?): String = StringBuilder(s).append(uuid).toString()

    // The caller's builder is changed in place, so it keeps the appended text after this returns
    // its string.
    @JvmStatic
    fun appendWithChar(builder: StringBuilder, value: Any?, c: Char): String {
        builder.append(value)
        builder.append(c)
        return builder.toString()
    }

    @JvmStatic
    fun appendStrings(builder: StringBuilder, s: String?, s1: String?, s2: String?): String {
        builder.append(s)
        builder.append(s1)
        builder.append(s2)
        return builder.toString()
    }

    @JvmStatic
    fun singleParentRefList(s: String?, s1: String?): List<*> = app.util.T3_2.d(ParentRef(s, s1))

    // Each of the five values goes to `H0.c_2.a` in argument order.
    @JvmStatic
    fun applyToEach(first: Int, second: Int, third: Int, fourth: Int, fifth: Int) {
        H0.c_2.a(first)
        H0.c_2.a(second)
        H0.c_2.a(third)
        H0.c_2.a(fourth)
        H0.c_2.a(fifth)
    }

    @JvmStatic
    fun invokeAndEnd(changed: Int, content: (Any?, Any?) -> Any?, composer: b0.r_2, isNode: Boolean) {
        // `content` receives the composer first and `changed` second, the reverse of this method's
        // parameter order.
        content.invoke(composer, changed)
        composer.q(isNode)
    }

    @JvmStatic
    fun rememberAndApply(value: Int, composer: b0.r_2, applied: Int, block: P0.d_2) {
        composer.n0(value)
        composer.b(applied, block)
    }

    @JvmStatic
    fun setHashAndModifier(
        composer: b0.r_2,
        keyHash: Int?,
        nodeComposer: b0.r_2,
        modifierComposer: b0.r_2,
        modifier: Modifier,
    ) {
        b0.s_2.p(composer, keyHash, P0.f_2.g)
        b0.s_2.v(nodeComposer, P0.f_2.h)
        b0.s_2.z(P0.f_2.d, modifierComposer, modifier)
    }

    @JvmStatic
    @Throws(Exception::class)
    fun closeResource(closeable: AutoCloseable?) {
        // A null argument matches none of the type checks and ends in `IllegalArgumentException`.
        val resource: Any? = closeable
        if (resource is AutoCloseable) {
            resource.close()
            return
        }
        if (resource is ExecutorService) {
            // The common pool is left running. Any other executor is shut down and then awaited in
            // one-day slices until it terminates. The first interrupt triggers `shutdownNow`, and
            // later interrupts just keep waiting. The thread's interrupt flag is restored
            // afterward.
            if (resource !== ForkJoinPool.commonPool()) {
                var terminated = resource.isTerminated
                if (!terminated) {
                    resource.shutdown()
                    var interrupted = false
                    while (!terminated) {
                        try {
                            terminated = resource.awaitTermination(1L, TimeUnit.DAYS)
                        } catch (e: InterruptedException) {
                            if (!interrupted) {
                                resource.shutdownNow()
                                interrupted = true
                            }
                        }
                    }
                    if (interrupted) {
                        Thread.currentThread().interrupt()
                    }
                }
            }
            return
        }
        if (resource is TypedArray) {
            resource.recycle()
            return
        }
        if (resource is MediaMetadataRetriever) {
            resource.release()
            return
        }
        if (resource !is MediaDrm) {
            throw IllegalArgumentException()
        }
        resource.release()
    }

    @JvmStatic
    fun throwIfNotNull(value: Any?) {
        // A null value returns normally; any non-null value throws `ClassCastException`.
        if (value != null) {
            throw ClassCastException()
        }
    }

    @JvmStatic
    fun appendDoublePair(builder: StringBuilder, first: Double?, s: String?, second: Double?, s1: String?) {
        // Nothing is returned; the text builds up in `builder`. For example, `1.5`, `"x"`, `2.0`,
        // `")"` appends "1.5x2.0)", and a null Double appends "null".
        builder.append(first)
        builder.append(s)
        builder.append(second)
        builder.append(s1)
    }

    @JvmStatic
    fun addJsonKeys(element: JsonElement, list: ArrayList<Any?>) {
        // The whole key set is added as one list element, not key by key. `jsonObject` throws when
        // the element is not a JSON object.
        list.add(element.jsonObject.keys)
    }

    @JvmStatic
    fun restartGroupChanged(composer: b0.r_2, isNode: Boolean, key: Int, scope: CoroutineScope?): Boolean {
        composer.q(isNode)
        composer.c0(key)
        return composer.i(scope)
    }
}
