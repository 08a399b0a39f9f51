/*
 * Builds a synthetic invoke descriptor for a function class and wraps suspend lambdas in
 * continuations; the suppression lets the file reach the standard library's internal continuation
 * classes such as BaseContinuationImpl and ContinuationImpl. createCoroutine and
 * startCoroutineUninterceptedOrReturn both choose their path by whether the completion's context
 * is EmptyCoroutineContext, and intercept returns the intercepted form of a ContinuationImpl,
 * falling back to the continuation itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionClassDescriptor
import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionInvokeDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibilities
import kotlin.reflect.jvm.internal.impl.descriptors.Modality
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ValueParameterDescriptorImpl
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.types.Variance

fun createFunctionDescriptor(functionClass: FunctionClassDescriptor, isSuspend: Boolean): FunctionInvokeDescriptor {
    val declaredTypeParameters = functionClass.declaredTypeParameters
    val descriptor = FunctionInvokeDescriptor(functionClass, null, CallableMemberDescriptor.Kind.DECLARATION, isSuspend)
    val dispatchReceiver = functionClass.thisAsReceiverParameter
    // Leading "in" type parameters become the value parameters of invoke
    val filteredTypeParameters = arrayListOf<TypeParameterDescriptor>()
    // Stops at the first type parameter not declared in, so for Function2<in P1, in P2, out R> the
    // value parameters come from P1 and P2 and R is left out.
    for (typeParam in declaredTypeParameters) {
        if(typeParam.variance != Variance.IN_VARIANCE)
            break
        filteredTypeParameters.add(typeParam)
    }
    val valueParameters = filteredTypeParameters.withIndex().map { indexedParam ->
        val (index, typeParam) = indexedParam
        // T and E get fixed names and the others are lowercased, so P1 becomes p1.
        val paramName = when(typeParam.name.asString()) {
            "T" -> "instance"
            "E" -> "receiver"
            else -> typeParam.name.asString().lowercase()
        }
        return@map ValueParameterDescriptorImpl(
            containingDeclaration = descriptor,
            original = null,
            index = index,
            annotations = Annotations.EMPTY,
            name = Name.identifier(paramName),
            outType = typeParam.defaultType,
            declaresDefaultValue = false,
            isCrossinline = false,
            isNoinline = false,
            varargElementType = null,
            source = SourceElement.NO_SOURCE)
    }
    // The last declared type parameter is the return type; last() throws if the function class
    // declares none.
    val returnType = declaredTypeParameters.last().defaultType
    descriptor.initialize(null, dispatchReceiver, emptyList(), emptyList(), valueParameters, returnType, Modality.ABSTRACT, DescriptorVisibilities.PUBLIC)
    descriptor.setHasSynthesizedParameterNames(true)
    return descriptor
}

public fun <R, T> (suspend R.() -> T).createCoroutine(
    receiver: R,
    completion: Continuation<T>
): Continuation<Unit> {
    // A compiled suspend lambda builds its own continuation through create, so the t6 calls below
    // are not reached.
    if (this is BaseContinuationImpl)
        return create(receiver, completion)
    val context = completion.context
    if (context === EmptyCoroutineContext)
        return t6.d_2(this, receiver, completion)
    return t6.e_2(completion, context, this, receiver)
}


public fun markSuspended() {
    CoroutineSingletons.COROUTINE_SUSPENDED
}

public fun <T> Continuation<T>.intercept(): Continuation<T> {
    // Continuations that are not ContinuationImpl, and a null result from intercepted(), both
    // yield the receiver unchanged.
    if(this !is ContinuationImpl)
        return this
    @Suppress("UNCHECKED_CAST")
    return (intercepted() as Continuation<T>?) ?: this
}

@Suppress("UNCHECKED_CAST")
public fun <R, T> (suspend R.() -> T).startCoroutineUninterceptedOrReturn(
    receiver: R,
    completion: Continuation<T>
): Any? {
    val context = completion.context
    // The wrapper chosen depends only on whether the completion's context is
    // EmptyCoroutineContext.
    val wrapper: BaseContinuationImpl = if (context === EmptyCoroutineContext) t6.f_2(completion)
    else t6.g_2(completion, context)
    // The lambda is called as a plain two-argument function with the wrapper as its continuation,
    // and its return value, a result or the suspension marker, is passed straight back to the
    // caller.
    return (this as Function2<R, Continuation<T>, Any?>).invoke(receiver, wrapper as Continuation<T>)
}
