package app.base

import java.io.File

/**
 * A file predicate bound to one folder, [bound]; [kind] picks the test. Kind 1 keeps the folders
 * nested inside [bound]'s own folders, so the start's document cleanup never deletes the docs
 * folder or the document-type folders it has just made.
 */
class BoundLambda(private val bound: File, private val kind: Int) : (File) -> Boolean {

    override fun invoke(file: File): Boolean =
        file.isDirectory && file != bound && file.parentFile != bound
}
