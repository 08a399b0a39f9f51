/*
 * Packs many unrelated roles into one object. The integer kind decides how the two untyped slots,
 * first and second, are read, and each method casts them to the types its own role expects, so
 * calling a method on an object built for another role throws ClassCastException. setKeySize feeds
 * buildSivParameters and buildAesParameters. The proto-enum lookups read maps held in the slots.
 * add collects entries that toString prints for kind 8, and addFunction records signatures into a
 * registry. onResponse and onFailure drive an OkHttp server-sent-events session.
 */
package app.invoice

import D.v0_2
import H5.n0_2
import N0.r0_2
import N0.s0_2
import b0.X_2
import io.ktor.client.engine.okhttp.OkHttpSSESession
import java.io.IOException
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import app.ui4.N4_2

class CryptoSseHelper : MaterialDeleteDialog, r0_2, C8.a_2, n8.f_2 {
    @JvmField
    val kind: Int

    /**
     * Holds the role's primary value, such as a key size, an entry list, an IntArray of colors, a
     * class name, a lookup map or the SSE listener, depending on the constructor used.
     */
    @JvmField
    var first: Any? = null

    /**
     * Holds the secondary value, such as the variant for parameter building, a registry, a reverse
     * lookup map or the call for the SSE role; several constructors leave it null, so methods that
     * read it need it assigned first.
     */
    @JvmField
    var second: Any? = null

    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Leaves both slots null, so a build method called before first and second are set throws
     * GeneralSecurityException; setKeySize compares this kind against 1 to pick the allowed sizes.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Starts an empty entry list for add; target is kept so that toString can print its simple
     * class name.
     */
    constructor(target: Any?) {
        kind = 8
        second = target
        first = ArrayList<String>()
    }

    constructor(label: String?, value: c5.b_2?, settings: X4.g_2?) {
        kind = 7
        second = label
        first = value
    }

    /**
     * Kinds 9 and 10 fill both slots with objects from o and X5; every other kind gets a 16-slot
     * Reference array wrapped by d0.e_2 and a fresh ReferenceQueue.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            9 -> {
                first = o.J_2()
                second = o.J_2()
            }
            10 -> {
                first = X5.b_2(17)
                second = o.t_2(16)
            }
            else -> {
                first = d0.e_2(arrayOfNulls<Reference<*>>(16))
                second = ReferenceQueue<Any>()
            }
        }
    }

    /**
     * Only the listener is stored here, and second stays null until assigned, so onResponse throws
     * UninitializedPropertyAccessException on an event-stream response if the call is never set.
     */
    constructor(request: n8.v_2?, listener: OkHttpSSESession?) {
        kind = 15
        first = listener
    }

    constructor(template: n0_2?, identifier: L5.a_2?) {
        kind = 0
        second = template
        first = identifier
    }

    /**
     * Copies element by element into primitive arrays sized from colors; positions must be at
     * least as long, and every element must be an Int or a Float, or the copy throws.
     */
    constructor(colors: ArrayList<*>, positions: ArrayList<*>) {
        kind = 13
        val size = colors.size
        first = IntArray(size)
        second = FloatArray(size)
        for (index in 0 until size) {
            (first as IntArray)[index] = colors[index] as Int
            (second as FloatArray)[index] = positions[index] as Float
        }
    }

    /**
     * Two colors get stops 0 and 1, and the three-color form adds a middle stop at 0.5, so the
     * positions are spread evenly from 0 to 1.
     */
    constructor(startColor: Int, endColor: Int) {
        kind = 13
        first = intArrayOf(startColor, endColor)
        second = floatArrayOf(0.0f, 1.0f)
    }

    constructor(startColor: Int, centerColor: Int, endColor: Int) {
        kind = 13
        first = intArrayOf(startColor, centerColor, endColor)
        second = floatArrayOf(0.0f, 0.5f, 1.0f)
    }

    constructor(registry: V1.e_2?, className: String) {
        kind = 11
        second = registry
        first = className
    }

    @Suppress("UNCHECKED_CAST")
    fun add(value: Any?, name: String?) {
        val entry = Y.w_2.k(name, "=", value.toString())
        (first as ArrayList<String>).add(entry)
    }

    override fun apply(): s0_2 {
        return (first as N0.N_2).f(second)
    }

    @Throws(GeneralSecurityException::class)
    fun buildSivParameters(): A5.g_2 {
        // The key size comes from setKeySize and the variant from second; if either is missing,
        // GeneralSecurityException is thrown before any parameters object is built.
        val keySize = first as Int?
        if (keySize == null) {
            throw GeneralSecurityException("Key size is not set")
        }
        if ((second as A5.f_2?) == null) {
            throw GeneralSecurityException("Variant is not set")
        }
        return A5.g_2(keySize, second as A5.f_2)
    }

    @Throws(GeneralSecurityException::class)
    fun buildAesParameters(): w5.r_2 {
        val keySize = first as Int?
        if (keySize == null) {
            throw GeneralSecurityException("Key size is not set")
        }
        if ((second as w5.h?) == null) {
            throw GeneralSecurityException("Variant is not set")
        }
        return w5.r_2(keySize, second as w5.h)
    }

    override fun cancel() {
    }

    @Throws(GeneralSecurityException::class)
    fun fromProtoEnum(protoEnum: Enum<*>?): Any {
        // An absent key and a key mapped to null both throw, so a returned value is never null.
        val value = (first as Map<*, *>)[protoEnum]
        if (value == null) {
            throw GeneralSecurityException("Unable to convert proto enum: $protoEnum")
        }
        return value
    }

    @Suppress("UNCHECKED_CAST")
    fun addFunction(name: String?, block: (l7.q_2) -> Unit, returnType: String?) {
        // Signatures go into the mutable map in the registry's a field, keyed by the full
        // signature text, so a repeated signature replaces the earlier entry.
        val signatures = (second as V1.e_2).a as MutableMap<String, Any?>
        val builder = l7.q_2(this, name, returnType)
        // The block fills the builder's parameter list b and return pair c, so it must run before
        // either is read below.
        block(builder)
        val internalName = first as String
        val parameters = builder.b
        val parameterDescriptors = ArrayList<String?>(o6.q_2.p(parameters, 10))
        for (parameter in parameters) {
            parameterDescriptors.add((parameter as Pair<*, *>).first as String?)
        }
        // A one-character return descriptor is appended as it is; a longer one passes through
        // B3.g_2.k with ';' and "L".
        val ret = builder.c.first as String
        val jvmDescriptor = StringBuilder().append(name).append('(')
            .append(o6.o_2.Q(parameterDescriptors, "", null, null, m7.q_2.e, 30))
            .append(')').append(if (ret.length > 1) B3.g_2.k(';', "L", ret) else ret).toString()
        // The key joins the internal class name held in first with the method descriptor; for
        // example, a/B and foo(I)V give a/B.foo(I)V.
        val signature = internalName + "." + jvmDescriptor
        val returnInfo = builder.c.second as l7.s_2?
        val parameterInfos = ArrayList<l7.s_2?>(o6.q_2.p(parameters, 10))
        for (parameter in parameters) {
            parameterInfos.add((parameter as Pair<*, *>).second as l7.s_2?)
        }
        signatures.put(signature, l7.o_2(returnInfo, parameterInfos, builder.a))
    }

    @Throws(InvalidAlgorithmParameterException::class)
    fun setKeySize(keySize: Int) {
        // Kind 1 accepts 32, 48 and 64, and every other kind accepts 16 and 32, so 32 passes both,
        // 48 passes only kind 1 and 16 passes only the others. The size is stored in first only
        // after the check passes.
        when (kind) {
            1 -> {
                if (keySize != 32 && keySize != 48 && keySize != 64) {
                    throw InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 32-byte, 48-byte and 64-byte AES-SIV keys are supported",
                        keySize))
                }
                first = keySize
            }
            else -> {
                if (keySize != 16 && keySize != 32) {
                    throw InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte and 32-byte AES keys are supported",
                        keySize))
                }
                first = keySize
            }
        }
    }

    override fun isEnabled(node: v0_2): Boolean {
        return true
    }

    @Throws(GeneralSecurityException::class)
    fun toProtoEnum(value: Any?): Enum<*> {
        val protoEnum = (second as Map<*, *>)[value] as Enum<*>?
        if (protoEnum == null) {
            throw GeneralSecurityException("Unable to convert object enum: $value")
        }
        return protoEnum
    }

    fun removeFirst(key: X_2?) {
        val value = (second as o.J_2).g(key)
        if (value != null) {
            if (value !is o.F_2) {
                throw ClassCastException()
            }
            val values = value.a
            if (value.b > 0) {
                if (values[0] == null) {
                    throw NullPointerException("null cannot be cast to non-null type V of androidx.compose.runtime.collection.MultiValueMap")
                }
                throw ClassCastException()
            }
        }
    }

    override fun isAvailable(): Boolean {
        return true
    }

    override fun onFailure(call: n8.e_2, e: IOException) {
        (first as OkHttpSSESession).onFailure(this, e, null)
    }

    override fun onResponse(call: n8.e_2, response: n8.B_2) {
        val listener = first as OkHttpSSESession
        // Any Throwable is handed to N4_2.a with the response and then rethrown, so the close call
        // at the end runs only on the normal path.
        try {
            val code = response.j
            // Codes 200 to 299 count as success: 204 goes on to the body, while 304 goes to
            // onFailure with the full response and no exception.
            if (!(200 <= code && code < 300)) {
                listener.onFailure(this, null, response)
            } else {
                val body = response.m!!
                val contentType = body.o()
                // Only the media type text/event-stream opens the stream; any other or missing
                // type fails with that type in the message.
                if (contentType != null && contentType.b == "text" && contentType.c == "event-stream") {
                    val realCall = second as r8.i_2?
                        ?: throw UninitializedPropertyAccessException("lateinit property call has not been initialized")
                    // k is called on the call held in second before the listener sees the
                    // response.
                    realCall.k()
                    // Hand the listener a copy of the response without the streamed body.
                    val builder = response.o()
                    builder.g = o8.b_2.c
                    val strippedResponse = builder.a()
                    // The reader pulls from the body's d0 source and reports events back through
                    // this object.
                    val reader = z8.a_2(body.d0(), this)
                    var failed = false
                    try {
                        listener.onOpen(this, strippedResponse)
                        // Each a() call reads from the stream until it returns false; onClosed
                        // then runs only if neither onOpen nor the reader threw.
                        while (reader.a()) {
                        }
                    } catch (e: Exception) {
                        // A listener or reader exception goes to onFailure with the stripped
                        // response, and failed stops onClosed from also firing.
                        listener.onFailure(this, e, strippedResponse)
                        failed = true
                    }
                    if (!failed) {
                        listener.onClosed(this)
                    }
                } else {
                    listener.onFailure(this, IllegalStateException("Invalid content-type: " + body.o()), response)
                }
            }
        } catch (e: Throwable) {
            N4_2.a(response, e)
            throw e
        }
        response.close()
    }

    override fun toString(): String {
        when (kind) {
            8 -> {
                val builder = StringBuilder(100)
                // second must be non-null, as the kind 8 constructor makes it; for example,
                // entries e1 and e2 under a target of class Foo print as Foo{e1, e2}.
                builder.append(second!!.javaClass.simpleName)
                builder.append('{')
                val entries = first as ArrayList<*>
                val size = entries.size
                for (index in 0 until size) {
                    builder.append(entries[index] as String?)
                    if (index < size - 1) {
                        builder.append(", ")
                    }
                }
                return builder.append('}').toString()
            }
            else -> return super.toString()
        }
    }

    companion object {
        @JvmStatic
        fun create(template: n0_2): CryptoSseHelper {
            // Builds a kind 0 object from the template and the value that
            // CertificationLoadLambda.c returns for template.E().
            return CryptoSseHelper(template, CertificationLoadLambda.c(template.E()))
        }
    }
}
