// Stands in for the decompiler's name c.LocalCharSource: androidx.activity.result's
// ActivityResultLauncher (the backup folder picker's launcher), whose input the callers hand on
// untyped (NAMES.md).
package c

typealias LocalCharSource = androidx.activity.result.ActivityResultLauncher<Any?>
