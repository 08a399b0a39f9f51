/*
 * Wraps Math.min over two Ints as a two-argument function reference. INSTANCE is the shared copy,
 * and invoke converts each Number argument to Int before comparing.
 */
package app.ui3

import app.math.JobStringResources
import functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

/** Function reference to the two-argument integer minimum. */
class MinFunction(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), Function2 {

    override fun invoke(p0: Any?, p1: Any?): Any? {
        return Math.min((p0 as Number).toInt(), (p1 as Number).toInt())
    }

    companion object {
        @JvmField
        val INSTANCE = MinFunction(2, JobStringResources::class.java, "min", "min(II)I", 1)
    }
}
