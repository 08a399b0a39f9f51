// Stands in for the decompiler's invented name of navigation-compose's content scope (content.ContentScope:
// androidx.compose.animation.AnimatedContentScope), as Kotlin sees it (NAMES.md).
package content

typealias ContentScope = androidx.compose.animation.AnimatedContentScope
