/*
 * Suspends for 300 ms, then calls DatabaseFlags.resetAllDatabases once.
 */
package app.help

suspend fun resetDelayCoroutine() {
    kotlinx.coroutines.delay(300)
    DatabaseFlags.resetAllDatabases()
}
