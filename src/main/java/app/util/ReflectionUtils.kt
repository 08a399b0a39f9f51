package app.util

import app.reflectimpl.ReflectionLookup
import java.io.IOException
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.AbstractList
import java.util.Objects
import kotlin.reflect.KFunction
import kotlin.reflect.KProperty

/**
 * Returns the Java field backing this property, or null if there is none.
 */
fun KProperty<*>.getJavaField(): Field? {
    val impl = ReflectionLookup.asPropertyImpl(this)
    if (impl != null) {
        // Reading the lazy value resolves the field on first access.
        return impl.javaFieldLazy.value as Field?
    }
    // A property that is not a property implementation gives null rather than throwing.
    return null
}

/**
 * Returns the Java method behind this function, or null if it is not backed by a method.
 */
fun KFunction<*>.getJavaMethod(): Method? {
    val member = ReflectionLookup.asFunctionImpl(this)?.caller()?.member()
    // Constructors and other members that are not methods give null.
    return member as? Method
}

/**
 * Joins the elements with newlines; null elements are rejected.
 */
fun AbstractList<*>.joinLinesWithNewlines(): String {
    val iterator = iterator()
    val builder = StringBuilder()
    try {
        if (iterator.hasNext()) {
            // A null element throws NullPointerException and the partly built text is discarded;
            // ["a", "b"] gives "a\nb", and an empty list gives "".
            val first = Objects.requireNonNull(iterator.next())
            builder.append(if (first is CharSequence) first else first.toString())
            while (iterator.hasNext()) {
                builder.append("\n")
                val next = Objects.requireNonNull(iterator.next())
                builder.append(if (next is CharSequence) next else next.toString())
            }
        }
    } catch (e: IOException) {
        // StringBuilder.append declares no IOException, so this branch only converts an unexpected
        // one.
        throw AssertionError(e)
    }
    return builder.toString()
}
