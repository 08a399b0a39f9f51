package app.update

import java.io.File
import net.zetetic.database.sqlcipher.SQLiteDatabase

/**
 * Mode 0 copies the opened database into [targetFile] via VACUUM INTO;
 * any other mode accepts directories other than [targetFile].
 */
class SnapshotTask(val targetFile: File, val mode: Int) : (Any?) -> Any? {
    /**
     * Mode 0 needs a SQLiteDatabase and any other mode needs a File; a different type throws
     * ClassCastException.
     */
    override fun invoke(value: Any?): Any? = when (mode) {
        0 -> {
            val db = value as SQLiteDatabase
            // Single quotes are doubled to fit an SQL string literal, e.g. o'b becomes o''b.
            val pathSnapshot = targetFile.absolutePath.replace("'", "''")
            db.execSQL("VACUUM INTO '$pathSnapshot'")
            true
        }
        else -> (value as File).isDirectory && value != targetFile
    }
}
