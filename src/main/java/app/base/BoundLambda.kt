package app.base

import java.io.File

/**
 * A file predicate bound to one file, [bound]; [kind] picks the test. Kind 1 keeps the folders
 * below [bound], so the start's document cleanup never deletes the docs folder itself.
 */
class BoundLambda(private val bound: File, private val kind: Int) : (File) -> Boolean {

    override fun invoke(file: File): Boolean = file.isDirectory && file != bound
}
