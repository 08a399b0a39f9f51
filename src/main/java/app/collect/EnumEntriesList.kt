/*
 * Presents a fixed array of enum entries as a read-only List, where lookups use an element's
 * ordinal as its index instead of scanning the array.
 */
package app.collect

import java.io.Serializable

import o6.m_2
import app.collect.a_2

internal class EnumEntriesList<T : Enum<T>>(
    private val entries: Array<T>,
) : AbstractList<T>(), a_2<T>, Serializable {

    override val size: Int
        get() = entries.size

    override fun contains(element: T): Boolean {
        // True only when the entry at the element's ordinal is that same instance, so a different
        // constant with the same ordinal does not match.
        return element is Enum<*> && m_2.E(entries, element.ordinal) === element
    }

    override fun get(index: Int): T {
        if (index < 0 || index >= entries.size) {
            throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")
        }
        return entries[index]
    }

    override fun indexOf(element: T): Int = if (element is Enum<*>) {
        val ordinal = element.ordinal
        if (m_2.E(entries, ordinal) === element) ordinal else -1
    } else {
        -1
    }

    /**
     * Same result as indexOf: the ordinal when matched, else -1.
     */
    override fun lastIndexOf(element: T): Int = indexOf(element)

}
