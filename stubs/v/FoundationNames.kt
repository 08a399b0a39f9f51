// Hand-ons for R8's names of Compose foundation classes (package v): the real classes under the names
// that the decompiled files use.
package v

typealias e1_2 = androidx.compose.foundation.ScrollState
