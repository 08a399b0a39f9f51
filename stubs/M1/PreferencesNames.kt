// Stands in for R8's names of DataStore preferences (androidx.datastore.preferences 1.1.7) as Kotlin
// sees them: M1.c_2 is Preferences.Key, M1.a_2 MutablePreferences (NAMES.md).
@file:Suppress("unused")

package M1

typealias c_2 = androidx.datastore.preferences.core.Preferences.Key<*>
typealias a_2 = androidx.datastore.preferences.core.MutablePreferences
