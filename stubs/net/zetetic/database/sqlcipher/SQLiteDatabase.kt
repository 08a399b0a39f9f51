// Stand-in for SQLCipher for Android's net.zetetic.database.sqlcipher.SQLiteDatabase, with only
// the members the app calls: openDatabase, query, execSQL and close. It hands on to Android's
// android.database.sqlite.SQLiteDatabase; the password is checked against the digest the file
// keeps (KeyCheck), not used to decrypt.
package net.zetetic.database.sqlcipher

import android.database.Cursor

class SQLiteDatabase private constructor(private val db: android.database.sqlite.SQLiteDatabase) {

    fun query(sql: String): Cursor = db.rawQuery(sql, null)

    fun execSQL(sql: String) = db.execSQL(sql)

    fun close() = db.close()

    companion object {
        const val OPEN_READWRITE = android.database.sqlite.SQLiteDatabase.OPEN_READWRITE
        const val CREATE_IF_NECESSARY = android.database.sqlite.SQLiteDatabase.CREATE_IF_NECESSARY

        @JvmStatic
        fun openDatabase(
            path: String,
            password: ByteArray?,
            @Suppress("UNUSED_PARAMETER") factory: Any?,
            flags: Int,
            @Suppress("UNUSED_PARAMETER") errorHandler: Any?,
            @Suppress("UNUSED_PARAMETER") databaseHook: Any?,
        ): SQLiteDatabase {
            val db = android.database.sqlite.SQLiteDatabase.openDatabase(path, null, flags)
            try {
                val stored = db.rawQuery("PRAGMA application_id", null).use { if (it.moveToFirst()) it.getInt(0) else 0 }
                KeyCheck.check(stored, password, !db.isReadOnly) { db.execSQL("PRAGMA application_id = $it") }
            } catch (t: Throwable) {
                db.close()
                throw t
            }
            return SQLiteDatabase(db)
        }
    }
}
