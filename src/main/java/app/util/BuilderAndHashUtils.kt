/*
 * Small helpers: naming of network constraint flags, hash-combining steps, string building, a
 * ChainStep entry written into a builder's map and returned as a snapshot, and thin forwards into
 * Compose composer and state helpers. The builder and map helpers change the map they are given,
 * and the string-builder helpers append to the builder they are given.
 */
package app.util

import androidx.compose.runtime.Composer
import app.builders.SampleBuilder
import app.checks.NameChecks
import app.entries.ValueEntry
import app.graphics.PackedValue
import app.interaction.FlowSource
import app.invoice.EmptyFlowHolder
import app.node.AlignmentSpec
import app.node.ComposeNodeSetter
import app.results.ChainResult
import app.runtime.StateFactory
import app.slots.ValueSlot
import app.ui4.ChainStep
import app.ui4.ChainTarget
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.UUID

/**
 * Any flag outside 1 to 6, including 0, gives the four-letter text "null", not a Kotlin null.
 */
fun networkConstraintName(constraintFlag: Int): String = when (constraintFlag) {
    1 -> "NOT_REQUIRED"
    2 -> "CONNECTED"
    3 -> "UNMETERED"
    4 -> "NOT_ROAMING"
    5 -> "METERED"
    6 -> "TEMPORARILY_UNMETERED"
    else -> "null"
}

/**
 * Each hash step adds the running hash to the value's hash and multiplies by the prime, with Int
 * overflow wrapping; for example hashInt(3, 1, 31) is (3 + 1) * 31 = 124.
 */
fun hashDouble(
    value: Double,
    startHash: Int,
    prime: Int,
): Int = (value.hashCode() + startHash) * prime

fun hashFloat(
    value: Float,
    startHash: Int,
    prime: Int,
): Int = (value.hashCode() + startHash) * prime

fun hashInt(
    value: Int,
    startHash: Int,
    prime: Int,
): Int = (value.hashCode() + startHash) * prime

/**
 * Unlike the three helpers above, the value comes last here and in hashBoolean.
 */
fun hashLong(
    startHash: Int,
    prime: Int,
    value: Long,
): Int = (value.hashCode() + startHash) * prime

fun hashBoolean(
    startHash: Int,
    prime: Int,
    value: Boolean,
): Int = (value.hashCode() + startHash) * prime

fun createNamedTag(name: String): EmptyFlowHolder {
    NameChecks.check(name)
    return EmptyFlowHolder()
}

/**
 * The map is created on first use, and an existing entry keyed by ChainTarget's class is replaced,
 * so at most one such step is kept.
 */
fun buildWithOption(requestCode: Int, builder: SampleBuilder): ChainResult {
    val step = ChainStep(requestCode)
    if (builder.map == null) {
        builder.map = HashMap()
    }
    
    builder.map!![ChainTarget::class.java] = step
    
    // The result gets a read-only copy, so later changes to builder.map do not show through it.
    return ChainResult(
        builder.name,
        // Unmodifiable snapshot of the map
        if (builder.map == null) Collections.EMPTY_MAP else Collections.unmodifiableMap(HashMap(builder.map))
    )
}

fun newClassCastException(namespace: Any): ClassCastException {
    val exception = ClassCastException()
    return exception
}

fun appendToPrefix(suffix: Any?, prefix: String): String = prefix + suffix

fun randomUuidString(nullCheckMessage: String): String {
    val uuidString: String = UUID.randomUUID().toString()
    return uuidString
}

fun String.concatStrings(
    second: String,
): String = this+second

fun String.concatThreeStrings(second: String, third: String): String = "$this$second$third"

/**
 * Returns the whole builder content, not just the two appended parts.
 */
fun StringBuilder.appendFloatAndChar(value: Float, c: Char): String {
    append(value)
    append(c)
    return toString()
}

fun StringBuilder.appendBooleanAndChar(value: Boolean, c: Char): String {
    append(value)
    append(c)
    return toString()
}

/**
 * For example 5 with "[" and "]" gives "[5]".
 */
fun buildIntBetween(value: Int, before: String, after: String): StringBuilder = StringBuilder(before).append(value).append(after)

/**
 * Parts go prefix, value1, mid, value2, suffix; for example "(", ",", ")", 1, 2 gives "(1,2)".
 */
fun buildFiveParts(prefix: String, mid: String, suffix: String, value1: Int, value2: Int): StringBuilder = StringBuilder(prefix).append(value1).append(mid).append(value2).append(suffix)

fun singletonClassMap(clazz: Class<*>, step: ChainStep): HashMap<Class<*>, ChainStep> {
    val m = HashMap<Class<*>, ChainStep>()
    m[clazz] = step
    return m
}

fun putAndNewSet(
    map: LinkedHashMap<String, ValueEntry>,
    key: String,
    value: ValueEntry,
): LinkedHashSet<Any?> {
    // A key that is already present gets its value replaced, and LinkedHashMap keeps the key's
    // original iteration position.
    map[key] = value
    return LinkedHashSet<Any?>()
}

fun HashMap<Any, Any>.copyAndCreateOption(mask: Int): ChainStep {
    // The unmodifiable copy is built but not used.
    Collections.unmodifiableMap(HashMap(this))
    return ChainStep(mask)
}

fun Composer.createAndAttachRecord(): FlowSource {
    val source = FlowSource()
    // The new source is stored as the composer's remembered value, and the same instance is
    // returned.
    updateRememberedValue(source)
    return source
}

/**
 * The keyed set runs on composer before the alignment is applied on composer2.
 */
fun applyTwoPairs(changed: Int, composer: Composer, block: ComposeNodeSetter, composer2: Composer, changedBlock: AlignmentSpec) {
    StateFactory.setWithKey(composer, changed, block)
    StateFactory.applyAlignment(composer2, changedBlock)
}

fun appendFormattedLong(value: Long, builder: StringBuilder, suffix: String) {
    builder.append(PackedValue.describe(value))
    builder.append(suffix)
}

fun ValueSlot.resetAndSetValue(value: Long) {
    // The holder is reset before the new value is written.
    holder().reset()
    setValue(value)
}

fun StringBuilder.appendThreeStrings(first: String, second: String, third: String) {
    append(first)
    append(second)
    append(third)
}

fun HashMap<Any, Any>.copyUnmodifiableMap() {
    Collections.unmodifiableMap(HashMap(this))
}

fun String.concatTwoStrings(other: String): String {
    return StringBuilder(this)
        .append(other)
        .toString()
}
