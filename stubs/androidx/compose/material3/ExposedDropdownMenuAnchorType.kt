// Hand-on: material3 1.4's name for the exposed dropdown menu's anchor type, which 1.3.2 (the one
// on the class path) calls MenuAnchorType (NAMES.md).
package androidx.compose.material3

typealias ExposedDropdownMenuAnchorType = MenuAnchorType
