// Stands in for R8's names of the Compose runtime (androidx.compose.runtime 1.8.2) as Kotlin sees
// them: b0.r_2/b0.m_2 are Composer (ComposerImpl), b0.l_2 its Companion, and the obfuscated members
// of Composer and ScopeUpdateScope hand on to the real ones. The decompiled Kotlin files call
// them as they were written (NAMES.md lists each name); a file that calls a member adds `import b0.*`.
@file:Suppress("FunctionName", "ObjectPropertyName", "unused")
@file:OptIn(InternalComposeApi::class)

package b0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ScopeUpdateScope

typealias r_2 = Composer
typealias m_2 = Composer
typealias Composer = androidx.compose.runtime.Composer
typealias ComposerImpl = androidx.compose.runtime.Composer
/** Composer.Companion: `b0.l_2.a` is Composer.Empty. */
typealias l_2 = Composer.Companion

/** Composer.Empty, the marker that rememberedValue returns for an empty slot. */
val Composer.Companion.a: Any get() = Composer.Empty

fun Composer.F(): Boolean = skipping
fun Composer.W() = skipToGroupEnd()
fun Composer.c0(key: Int) = startReplaceGroup(key)
/** end(isNode): q(false) closes a replace group, q(true) a node. */
fun Composer.q(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
fun Composer.g(value: Any?): Boolean = changed(value)
fun Composer.i(value: Any?): Boolean = changedInstance(value)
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

/** `scope.d = block` registers the restart lambda (ScopeUpdateScope.updateScope). */
var ScopeUpdateScope.d: Function2<*, *, *>
    get() = throw UnsupportedOperationException("only set")
    @Suppress("UNCHECKED_CAST")
    set(block) = updateScope(block as (Composer, Int) -> Unit)

