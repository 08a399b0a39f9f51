/*
 * Singleton callable reference of arity two: invoke hands the second argument to e on the first,
 * and the loadFunction name and signature are kept as metadata.
 */
package app.metadata

import G7.t_2
import kotlin.jvm.internal.FunctionReferenceImpl
import o7.y_2

object LoadFunctionReference : FunctionReferenceImpl(
    2, t_2::class.java, "loadFunction", "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;", 0), (t_2, y_2) -> Any? {
    override fun invoke(p0: t_2, p1: y_2): Any? {
        return p0.e(p1)
    }
}
