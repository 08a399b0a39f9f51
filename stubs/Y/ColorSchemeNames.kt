// Stands in for Y.z0_2's colour roles as Kotlin reads them on a ColorScheme value
// (`MaterialTheme.colorScheme.s`): the R8 field letters in ColorScheme's declaration order, as in
// stubs/Y/z0_2.kt (NAMES.md). A file that reads them adds `import Y.*`. The capital letters' getters
// are renamed for the JVM, where getA would clash with a's.
package Y

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

val ColorScheme.a: Color get() = primary
val ColorScheme.b: Color get() = onPrimary
val ColorScheme.c: Color get() = primaryContainer
val ColorScheme.d: Color get() = onPrimaryContainer
val ColorScheme.e: Color get() = inversePrimary
val ColorScheme.f: Color get() = secondary
val ColorScheme.g: Color get() = onSecondary
val ColorScheme.h: Color get() = secondaryContainer
val ColorScheme.i: Color get() = onSecondaryContainer
val ColorScheme.j: Color get() = tertiary
val ColorScheme.k: Color get() = onTertiary
val ColorScheme.l: Color get() = tertiaryContainer
val ColorScheme.m: Color get() = onTertiaryContainer
val ColorScheme.n: Color get() = background
val ColorScheme.o: Color get() = onBackground
val ColorScheme.p: Color get() = surface
val ColorScheme.q: Color get() = onSurface
val ColorScheme.r: Color get() = surfaceVariant
val ColorScheme.s: Color get() = onSurfaceVariant
val ColorScheme.t: Color get() = surfaceTint
val ColorScheme.u: Color get() = inverseSurface
val ColorScheme.v: Color get() = inverseOnSurface
val ColorScheme.w: Color get() = error
val ColorScheme.x: Color get() = onError
val ColorScheme.y: Color get() = errorContainer
val ColorScheme.z: Color get() = onErrorContainer
@get:JvmName("getUpperA") val ColorScheme.A: Color get() = outline
@get:JvmName("getUpperB") val ColorScheme.B: Color get() = outlineVariant
@get:JvmName("getUpperC") val ColorScheme.C: Color get() = scrim
@get:JvmName("getUpperD") val ColorScheme.D: Color get() = surfaceBright
@get:JvmName("getUpperE") val ColorScheme.E: Color get() = surfaceDim
@get:JvmName("getUpperF") val ColorScheme.F: Color get() = surfaceContainer
@get:JvmName("getUpperG") val ColorScheme.G: Color get() = surfaceContainerHigh
@get:JvmName("getUpperH") val ColorScheme.H: Color get() = surfaceContainerHighest
@get:JvmName("getUpperI") val ColorScheme.I: Color get() = surfaceContainerLow
@get:JvmName("getUpperJ") val ColorScheme.J: Color get() = surfaceContainerLowest
