/*
 * Holds stateless helpers that keep nothing between calls. The null checks build a
 * NullPointerException, pass it to s_2.j and throw it. The string helpers append their arguments
 * in a fixed order. The Ktor helpers create an HttpRequestBuilder, optionally set its URL, then
 * run the caller's block on it. Several helpers make calls on a composer or slot in a set order,
 * and callers rely on that order.
 */
package app.repository

import app.collections.BundleHolder
import app.util.CountCarrier
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.http.Url
import io.ktor.http.takeFrom
import io.ktor.util.reflect.TypeInfo
import java.time.Instant
import java.util.Collections
import java.util.HashMap
import kotlin.jvm.internal.K_2
import kotlin.jvm.internal.s_2
import kotlinx.coroutines.flow.noImpl
import kotlinx.serialization.json.k_2

/**
 * Common helpers shared across multiple files.
 */
object CommonUtils {

    /**
     * Calls z.e_2.h with the composer and the result of z.H0_2.f on modifier and padding first,
     * and only then calls c0 on slot with groupNumber.
     */
    fun drawPaddedLayer(
        modifier: p0.o_2,
        paddingDp: Float,
        composer: b0.m_2,
        slot: b0.r_2,
        groupNumber: Int
    ) {
        z.e_2.h(composer, z.H0_2.f(modifier, paddingDp))
        slot.c0(groupNumber)
    }

    /**
     * Calls q, c0 and i on the receiver in that order and returns i's Boolean; the variant below
     * differs only by ending with g.
     */
    fun b0.r_2.dispatchBooleanToTextSink(flag: Boolean, groupNumber: Int, sink: Y1.z_2): Boolean {
        q(flag)
        c0(groupNumber)
        return i(sink)
    }

    fun b0.r_2.dispatchBooleanToChoice(flag: Boolean, groupNumber: Int, state: b0.Y_2): Boolean {
        q(flag)
        c0(groupNumber)
        return g(state)
    }

    /**
     * Throws only when flag is 0; for example, flag 0 with expression "x" gives the message "x
     * must not be null", and any other flag returns normally.
     */
    fun throwIfExpressionNull(flag: Int, expression: String) {
        if (flag == 0) {
            val e = NullPointerException("$expression must not be null")
            s_2.j(e, s_2::class.java.name)
            throw e
        }
    }

    /**
     * Codes 1 and 2 give false and codes 3 and 4 give true; any other code, such as 0 or 5, throws
     * NullPointerException instead of returning.
     */
    fun isInactiveCode(code: Int): Boolean {
        return when (code) {
            1, 2 -> false
            3, 4 -> true
            else -> throw NullPointerException()
        }
    }

    fun createEmptyFlow(): D5.M_2 {
        return D5.M_2()
    }

    /**
     * The block runs on the fresh builder before it is returned, so everything it sets is already
     * in place for the caller.
     */
    fun buildRequest(block: (HttpRequestBuilder) -> Unit): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        block.invoke(builder)
        return builder
    }

    /**
     * The URL is set before the block runs, so the block can read it or override it.
     */
    fun buildRequestWithUrl(urlString: String, block: (HttpRequestBuilder) -> Unit): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.url(urlString)
        block.invoke(builder)
        return builder
    }

    /**
     * The number follows the string: value 7 with s "id=" gives "id=7".
     */
    fun appendIntToString(value: Int, s: String): String {
        val sb = StringBuilder(s)
        sb.append(value)
        return sb.toString()
    }

    /**
     * The order is s, value, s1, value1, so (1, "a", "b", 2) gives "a1b2".
     */
    fun concatIntStringStringInt(value: Int, s: String, s1: String, value1: Int): String {
        val sb = StringBuilder(s)
        sb.append(value)
        sb.append(s1)
        sb.append(value1)
        return sb.toString()
    }

    /**
     * Both the bundle and the string go through !!, so a missing bundle or key ends in
     * NullPointerException, never a null result.
     */
    fun getRequiredBundleString(holder: BundleHolder, key: String): String {
        val bundle = holder.bundle()!!
        return bundle.getString(key)!!
    }

    /**
     * Passes value to n5.s3_2.c first, then returns the current instant in Instant.toString form,
     * which is ISO-8601 in UTC.
     */
    fun nowIsoString(value: Any?, name: String): String {
        n5.s3_2.c(value)
        val now = Instant.now()
        return now.toString()
    }

    fun concatFourStrings(s: String, s1: String, s2: String, s3: String): String {
        val sb = StringBuilder(s)
        sb.append(s1)
        sb.append(s2)
        sb.append(s3)
        return sb.toString()
    }

    /**
     * Appends to the caller's builder, so the returned text includes whatever the builder held
     * before, and the builder keeps the four strings afterwards.
     */
    fun appendFourAndBuild(builder: StringBuilder, s: String, s1: String, s2: String, s3: String): String {
        builder.append(s)
        builder.append(s1)
        builder.append(s2)
        builder.append(s3)
        return builder.toString()
    }

    fun appendClassName(reflection: K_2, type: Class<*>, builder: StringBuilder): String {
        builder.append(reflection.b(type))
        return builder.toString()
    }

    /**
     * The result starts from s2 followed by s3 and s4, and is returned unbuilt so callers can keep
     * appending.
     */
    fun buildPrefixedBuilder(s: String, s1: String, s2: String, s3: String, s4: String): StringBuilder {
        val sb = StringBuilder(s2)
        sb.append(s3)
        sb.append(s4)
        return sb
    }

    /**
     * Returns a mutable HashMap holding exactly one entry, from type to carrier.
     */
    fun singletonMap(type: Class<*>, carrier: CountCarrier): HashMap<Class<*>, CountCarrier> {
        val map = HashMap<Class<*>, CountCarrier>()
        map.put(type, carrier)
        return map
    }

    /**
     * The copy is taken first, so later changes to the given map do not show through the read-only
     * view, which throws UnsupportedOperationException on writes.
     */
    fun <K, V> unmodifiableCopy(map: HashMap<K, V>): Map<K, V> {
        val copy = HashMap<K, V>(map)
        return Collections.unmodifiableMap(copy)
    }

    fun makeWithCopy(map: HashMap<Any, Any>, count: Int): CountCarrier {
        val copy = HashMap<Any, Any>(map)
        Collections.unmodifiableMap(copy)
        val carrier = CountCarrier(count)
        return carrier
    }

    fun buildPaddedBox(modifier: p0.o_2, paddingDp: Float, composer: b0.m_2, backgroundModifier: p0.o_2, roundedDp: Float): p0.r_2 {
        z.e_2.h(composer, z.H0_2.f(modifier, paddingDp))
        return z.H0_2.d(backgroundModifier, roundedDp)
    }

    /**
     * Appends s, then s1, then the double; for example, 2.5 after "x=" and "" leaves "x=2.5".
     */
    fun appendDoubleWith(value: Double, s: String, s1: String, builder: StringBuilder) {
        builder.append(s)
        builder.append(s1)
        builder.append(value)
    }

    /**
     * Uses the same flag rule as throwIfExpressionNull, where only 0 throws, but the exception
     * here has no message.
     */
    fun throwNpeIf(flag: Int) {
        if (flag == 0) {
            val e = NullPointerException()
            s_2.j(e, s_2::class.java.name)
            throw e
        }
    }

    fun bindTwoLayers(slot: Int, composer: b0.m_2, setter: P0.d_2, composer1: b0.m_2, alignment: P0.c_2) {
        b0.s_2.p(composer, slot, setter)
        b0.s_2.v(composer1, alignment)
    }

    /**
     * On flag 0, the stack walk must find the first CommonUtils frame before skipping, because
     * frames from Thread.getStackTrace sit above it.
     */
    fun throwIfParameterNull(flag: Int, paramName: String) {
        if (flag == 0) {
            val stackTrace = Thread.currentThread().stackTrace
            val name = CommonUtils::class.java.name
            var index = 0
            // Find the first frame of the checker class, then step past all of its frames to the caller.
            while (stackTrace[index].className != name) index++
            while (stackTrace[index].className == name) index++
            val element = stackTrace[index]
            // The message names the class and method of the first frame outside CommonUtils, whose
            // own frame this call puts on the stack.
            val message = "Parameter specified as non-null is null: method " +
                "${element.className}.${element.methodName}, parameter $paramName"
            val e = NullPointerException(message)
            s_2.j(e, s_2::class.java.name)
            throw e
        }
    }

    /**
     * The number comes first here, so 3, "a", "b", "c" appends "3abc".
     */
    fun appendFieldsTo(value: Int, s: String, s1: String, s2: String, builder: StringBuilder) {
        builder.append(value)
        builder.append(s)
        builder.append(s1)
        builder.append(s2)
    }

    /**
     * Wraps the two type values in Ktor's TypeInfo and stores it as the builder's body type.
     */
    fun setBodyTypeInfo(type: L6.d_2, kotlinType: L6.w_2, builder: HttpRequestBuilder) {
        builder.setBodyType(TypeInfo(type, kotlinType))
    }

    /**
     * Copies the URL's parts into builder's URL via takeFrom, then runs the block on builder1.
     */
    fun applyUrlAndConfigure(builder: HttpRequestBuilder, url: Url, block: (HttpRequestBuilder) -> Unit, builder1: HttpRequestBuilder) {
        builder.url.takeFrom(url)
        block.invoke(builder1)
    }

    fun checkNotNullPair(number: Number, scope: q.m_2, s: String, entry: Y1.j_2, s1: String) {
        number.toInt()
    }

    /**
     * Passes the builder's full text, including anything it held before s, to Y1.z_2.c.
     */
    fun appendAndSubmit(builder: StringBuilder, s: String, navController: Y1.z_2) {
        builder.append(s)
        val msg = builder.toString()
        Y1.z_2.c(navController, msg)
    }

    /**
     * Appends g() of the reflected type, then s, then g() of the serializer's runtime class.
     */
    fun appendSerializerNames(reflection: K_2, type: Class<*>, builder: StringBuilder, s: String, serializer: k_2) {
        builder.append(reflection.b(type).g())
        builder.append(s)
        val s1 = reflection.b(serializer.javaClass).g()
        builder.append(s1)
    }
}
