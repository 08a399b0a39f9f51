/*
 * Stand-in for SQLCipher's native library libsqlcipher.so. The app calls
 * System.loadLibrary("sqlcipher") before it opens the database; this empty library lets that call
 * succeed on the JVM. The database itself goes through the Java stand-ins in
 * stubs/net/zetetic/database/sqlcipher, which hand on to Android's SQLite.
 * Build: gcc -shared -fPIC -o libsqlcipher.so sqlcipher.c, and put its folder on java.library.path.
 */
