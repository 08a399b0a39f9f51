/*
 * Builds child lookup contexts that share the parent's components, with qualifiers computed lazily
 * and unsynchronized on first use.
 */
package app.timeclock

import annotations.AnnotationSet
import declarations.ContainerDeclaration
import lookup.LookupContext
import resolve.LazyParameterResolver
import structure.ParameterOwner

fun LookupContext.childContext(
    containingDeclaration: ContainerDeclaration,
    parameterOwner: ParameterOwner? = null
): LookupContext {
    val qualifiers = lazy(LazyThreadSafetyMode.NONE) { qualifiersFor(containingDeclaration) }
    val resolver = if (parameterOwner != null) {
        // With a parameter owner, parameters resolve through a new resolver over this context;
        // otherwise the parent's resolver is reused.
        LazyParameterResolver(this, containingDeclaration, parameterOwner, 0)
    } else {
        parameterResolver
    }
    return LookupContext(components, resolver, qualifiers)
}

fun LookupContext.withAdditionalAnnotations(additionalAnnotations: AnnotationSet): LookupContext {
    // Empty annotations change nothing, so the receiver itself comes back.
    if (additionalAnnotations.isEmpty()) {
        return this
    }
    return LookupContext(
        components,
        parameterResolver,
        lazy(LazyThreadSafetyMode.NONE) { qualifiersWith(additionalAnnotations) },
    )
}
