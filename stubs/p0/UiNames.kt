// Stands in for R8's names of Compose UI's Modifier and Alignment (androidx.compose.ui 1.8.2) as
// Kotlin sees them: p0.r_2 is Modifier, p0.o_2 its companion (`p0.o_2.a` is Modifier itself),
// p0.c_2 the Alignment companion with its constants under R8's letters. NAMES.md lists each name;
// a file that reads a member adds `import p0.*`.
@file:Suppress("ObjectPropertyName", "unused")

package p0

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

typealias r_2 = Modifier
typealias o_2 = Modifier.Companion
typealias c_2 = Alignment.Companion
typealias j_2 = Alignment
typealias e_2 = Alignment
typealias i_2 = Alignment.Vertical

fun Modifier.e(other: Modifier): Modifier = then(other)
val Modifier.Companion.a: Modifier get() = Modifier
val Alignment.Companion.e: Alignment get() = TopStart
val Alignment.Companion.k: Alignment get() = Center
val Alignment.Companion.p: Alignment.Vertical get() = Top
val Alignment.Companion.q: Alignment.Vertical get() = CenterVertically
val Alignment.Companion.s: Alignment.Horizontal get() = Start
val Alignment.Companion.t: Alignment.Horizontal get() = CenterHorizontally
val Alignment.Companion.u: Alignment.Horizontal get() = End
