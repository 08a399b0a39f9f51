// Stand-in for SQLCipher for Android's net.zetetic.database.sqlcipher.SupportOpenHelperFactory:
// SQLCipher's native library can't load here, so the factory hands on to androidx.sqlite's
// framework open helper over Android's own SQLite. The key is taken as the real factory takes it;
// the file is not encrypted, but a key other than the one it was made with is refused (KeyCheck).
package net.zetetic.database.sqlcipher

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

class SupportOpenHelperFactory(private val password: ByteArray) : SupportSQLiteOpenHelper.Factory {
    private val delegate = FrameworkSQLiteOpenHelperFactory()

    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        val callback = configuration.callback
        val checked = object : SupportSQLiteOpenHelper.Callback(callback.version) {
            override fun onConfigure(db: SupportSQLiteDatabase) {
                val stored = db.query("PRAGMA application_id").use { if (it.moveToFirst()) it.getInt(0) else 0 }
                KeyCheck.check(stored, password, !db.isReadOnly) { db.execSQL("PRAGMA application_id = $it") }
                callback.onConfigure(db)
            }
            override fun onCreate(db: SupportSQLiteDatabase) = callback.onCreate(db)
            override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) =
                callback.onUpgrade(db, oldVersion, newVersion)
            override fun onDowngrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) =
                callback.onDowngrade(db, oldVersion, newVersion)
            override fun onOpen(db: SupportSQLiteDatabase) = callback.onOpen(db)
            override fun onCorruption(db: SupportSQLiteDatabase) = callback.onCorruption(db)
        }
        return delegate.create(
            SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name).callback(checked)
                .noBackupDirectory(configuration.useNoBackupDirectory)
                .allowDataLossOnRecovery(configuration.allowDataLossOnRecovery)
                .build()
        )
    }
}
