/*
 * Backs a delegated value that accepts assignments only while options.a is false; otherwise
 * beforeChange throws IllegalStateException through error, so the old value stays.
 */
package app.annotations

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

import app.annotations.k_2

class ReadOnlyOptionsProperty(
    initialValue: Any?,
    private val options: k_2,
) : ObservableProperty<Any?>(initialValue) {

    override fun beforeChange(property: KProperty<*>, oldValue: Any?, newValue: Any?): Boolean {
        if (options.a) error("Cannot modify readonly DescriptorRendererOptions")
        return true
    }
}
