package app.util

import app.descriptors.ClassDescriptor
import app.descriptors.ClassKind
import app.errors.ReflectionInternalError
import app.reflectimpl.TypeImpl
import app.ui4.MultiCollection
import app.ui4.SetBase
import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter

/**
 * A type parameter erases to its first class bound, else its first bound of any kind, else Any
 * when it has no bounds.
 */
fun KClassifier.erasureOf(): KClass<*> {
    if (this is KClass<*>) return this
    if (this !is KTypeParameter) {
        throw ReflectionInternalError("Cannot calculate JVM erasure for type: $this")
    }
    val bounds = upperBounds
    val nonInterfaceBound = bounds.firstOrNull {
        // Every bound must be a TypeImpl; any other KType implementation throws ClassCastException
        // here.
        val descriptor = (it as TypeImpl).type.typeConstructor().declaredClassifier() as? ClassDescriptor
        descriptor != null && descriptor.kind != ClassKind.INTERFACE && descriptor.kind != ClassKind.ANNOTATION_CLASS
    }
    val effectiveBound = nonInterfaceBound ?: bounds.firstOrNull()
    // Recurses when the chosen bound is itself a type parameter, so T : U erases to the erasure of
    // U.
    return effectiveBound?.erasureOfType() ?: Any::class
}

/**
 * Returns the [KClass] used at runtime for values of this type.
 *
 * @throws ReflectionInternalError if this type has no classifier
 */
fun KType.erasureOfType(): KClass<*> = (classifier ?: throw ReflectionInternalError("Cannot calculate JVM erasure for type: $this")).erasureOf()

/**
 * Removes all this collection's elements that are also included in the specified collection.
 *
 * @return `true` if any of the specified elements were removed from the collection, `false` if the collection was not modified.
 */
fun SetBase<Any?>.removeAllFrom(elements: Collection<*>): Boolean {
    var other: Collection<*> = elements
    // Only distinct elements matter when removing from a set, so a multiset is reduced to its
    // element set.
    if (other is MultiCollection<*>) {
        other = other.elementSet()
    }
    // When the other set is larger, this set is iterated and the other probed, so the loop follows
    // the smaller side.
    if (other is Set<*> && other.size > this.size) {
        var removed = false
        val iterator = iterator()
        while (iterator.hasNext()) {
            if (iterator.next() in other) {
                iterator.remove()
                removed = true
            }
        }
        return removed
    }
    var result = false
    for (element in other) {
        // remove is evaluated first, so it runs for every element even after result is already
        // true.
        result = remove(element) || result
    }
    return result
}
