// Stand-in for SQLCipher for Android's net.zetetic.database.sqlcipher.SupportOpenHelperFactory:
// SQLCipher's native library can't load here, so the factory hands on to androidx.sqlite's
// framework open helper over Android's own SQLite. The key is taken as the real factory takes it,
// but the file is not encrypted.
package net.zetetic.database.sqlcipher

import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

class SupportOpenHelperFactory(@Suppress("unused") private val password: ByteArray) : SupportSQLiteOpenHelper.Factory {
    private val delegate = FrameworkSQLiteOpenHelperFactory()

    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper =
        delegate.create(configuration)
}
