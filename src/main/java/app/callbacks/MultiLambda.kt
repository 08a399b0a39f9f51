package app.callbacks

import java.io.File

/**
 * Callbacks that share one captured long value, [threshold]; [kind] selects which one runs.
 * Kinds 0 to 3 stand in MultiLambdaCases.
 * - else: `true` for files last modified before [threshold]
 */
class MultiLambda(
    val threshold: Long,
    val kind: Int
) : (Any?) -> Any? {

    override fun invoke(it: Any?): Any? {
        return when (kind) {
            else -> {
                val file = it as File
                val lastMod = file.lastModified()
                // lastModified() returns 0 for a missing file or on an I/O error, so the lower
                // bound keeps such files out; with threshold 1000 only 1..999 match.
                lastMod >= 1 && lastMod < threshold
            }
        }
    }
}
