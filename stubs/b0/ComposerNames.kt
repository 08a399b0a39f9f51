// Stands in for R8's names of the Compose runtime (androidx.compose.runtime 1.8.2) as Kotlin sees
// them: b0.r_2/b0.m_2 are Composer (ComposerImpl), b0.Y_2 MutableState, b0.S0 State and so on, and
// the obfuscated members of those objects hand on to the real ones. The decompiled Kotlin files call
// them as they were written (NAMES.md lists each name); a file that calls a member adds `import b0.*`.
@file:Suppress("FunctionName", "ObjectPropertyName", "unused")
@file:OptIn(InternalComposeApi::class)

package b0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.State

typealias r_2 = Composer
typealias m_2 = Composer
typealias Composer = androidx.compose.runtime.Composer
typealias ComposerImpl = androidx.compose.runtime.Composer
/** Composer.Companion: `b0.l_2.a` is Composer.Empty. */
typealias l_2 = Composer.Companion
typealias r0_2 = ScopeUpdateScope
typealias m0_2 = CompositionLocalMap
typealias T0_2 = ProvidableCompositionLocal<Any?>
typealias C_2 = ProvidableCompositionLocal<Any?>
typealias Y_2 = MutableState<Any?>
typealias o0_2 = MutableState<Any?>
typealias h0_2 = MutableState<Any?>
typealias F_2 = MutableState<Any?>
typealias MutableState = androidx.compose.runtime.MutableState<Any?>
typealias S0 = State<Any?>
typealias e0_2 = MutableIntState
typealias d0_2 = MutableIntState
typealias H_2 = DisposableEffectResult
typealias I_2 = DisposableEffectScope

/** Composer.Empty, the marker that rememberedValue returns for an empty slot. */
val Composer.Companion.a: Any get() = Composer.Empty

fun Composer.e0(key: Int): Composer = startRestartGroup(key)
fun Composer.u(): ScopeUpdateScope? = endRestartGroup()
fun Composer.F(): Boolean = skipping
fun Composer.W() = skipToGroupEnd()
fun Composer.Y() = startDefaults()
fun Composer.C(): Boolean = defaultsInvalid
fun Composer.r() = endDefaults()
fun Composer.c0(key: Int) = startReplaceGroup(key)
/** end(isNode): q(false) closes a replace group, q(true) a node. */
fun Composer.q(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
fun Composer.g(value: Any?): Boolean = changed(value)
fun Composer.i(value: Any?): Boolean = changedInstance(value)
fun Composer.h(value: Boolean): Boolean = changed(value)
fun Composer.e(value: Int): Boolean = changed(value)
fun Composer.f(value: Long): Boolean = changed(value)
fun Composer.d(value: Float): Boolean = changed(value)
fun Composer.c(value: Double): Boolean = changed(value)
fun Composer.Q(): Any? = rememberedValue()
fun Composer.n0(value: Any?) = updateRememberedValue(value)
fun <T> Composer.k(key: CompositionLocal<T>): T = consume(key)
fun Composer.m(): CompositionLocalMap = currentCompositionLocalMap
/** The compound key hash (R8 kept it in a field; read as `T.hashCode()`). */
val Composer.T: Int get() = compoundKeyHash
val Composer.S: Boolean get() = inserting
fun Composer.g0() = startReusableNode()
fun <T> Composer.l(factory: () -> T) = createNode(factory)
fun Composer.q0() = useNode()
fun Composer.T(flags: Int, changed: Boolean): Boolean = shouldExecute(changed, flags)
fun <V, T> Composer.b(value: V, block: T.(V) -> Unit) = apply(value, block)

/** `scope.d = block` registers the restart lambda (ScopeUpdateScope.updateScope). */
var ScopeUpdateScope.d: Function2<*, *, *>
    get() = throw UnsupportedOperationException("only set")
    @Suppress("UNCHECKED_CAST")
    set(block) = updateScope(block as (Composer, Int) -> Unit)

fun <T> State<T>.getValue(): T = value
fun <T> MutableState<T>.setValue(value: T) { this.value = value }
fun MutableIntState.e(): Int = intValue
fun MutableIntState.f(value: Int) { intValue = value }
fun <T> ProvidableCompositionLocal<T>.a(value: T) = provides(value)
fun DisposableEffectResult.a() = dispose()
