package app.ui4

import Y1.M_2
import androidx.navigation.Navigator

// Reads the @Navigator.Name of a navigator class, caching it per class.
internal fun getNavigatorName(navigatorClass: Class<*>): String {
    val names = M_2.b
    var name = names[navigatorClass]
    if (name == null) {
        name = navigatorClass.getAnnotation(Navigator.Name::class.java)?.value
        // A missing or empty annotation throws IllegalArgumentException. Only non-empty names are
        // cached, so later lookups skip reflection.
        require(!name.isNullOrEmpty()) {
            "No @Navigator.Name annotation found for ${navigatorClass.simpleName}"
        }
        names[navigatorClass] = name
    }
    return name!!
}
