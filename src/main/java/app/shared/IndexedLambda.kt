package app.shared

import java.io.File

/**
 * File predicates of the start's document cleanup (StartupTask), picked by [index]: 18 keeps
 * files, 19 keeps the PDF documents that the docs folders hold.
 */
class IndexedLambda(private val index: Int) : (File) -> Boolean {

    override fun invoke(file: File): Boolean = when (index) {
        18 -> file.isFile
        else -> file.extension.equals("pdf", ignoreCase = true)
    }
}
