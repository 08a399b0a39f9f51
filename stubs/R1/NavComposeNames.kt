@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

// Stand-in name: R8's R1.d_2 is navigation-compose's internal WeakReference (the
// BackStackEntryIdViewModel's saveableStateHolderRef); this hands on to it.
package R1

internal fun <T : Any> d_2(value: T): androidx.navigation.compose.internal.WeakReference<T> =
    androidx.navigation.compose.internal.WeakReference(value)
