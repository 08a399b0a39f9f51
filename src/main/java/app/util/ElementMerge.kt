package app.util

import app.lists.CompactList
import app.scopes.Element
import app.scopes.EmptyElement
import app.scopes.ResolvableElement

// Flattens nested groups and drops empty elements; a single survivor is returned as is.
fun mergeElements(
    debugName: String,
    elements: List<Element>,
): Element {
    val nonEmpty = CompactList<Element>()
    
    for (element in elements) {
        if (element === EmptyElement) continue
        if (element is ResolvableElement) {
            // A group's children are added as they are, one level deep; empty elements inside it
            // are not filtered out.
            nonEmpty += element.elements.asList()
            continue
        }
        nonEmpty.add(element)
    }
    return when (nonEmpty.size) {
        0 -> EmptyElement
        1 -> nonEmpty[0]
        else -> ResolvableElement(debugName, nonEmpty.toTypedArray())
    }
}
