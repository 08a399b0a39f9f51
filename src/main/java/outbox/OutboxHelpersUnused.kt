/*
 * Finds a class loader by way of a named thread. It looks for, or starts, a "GmsDynamite" thread
 * in a "dynamiteLoader" child group of the main thread's group, keeps that thread, and caches its
 * context class loader once that is non-null. loadPreference_JKE needs appContext set first.
 */
package outbox

import android.content.Context
import android.os.Looper
import android.util.Log
import app.dashboard.wrap.TaggedWrapper

/**
 * Moved out of OutboxHelpers.kt: a context holder that nothing sets, a default-preferences wrapper
 * nothing calls, and a copy of Play services' dynamite class-loader lookup.
 */
object OutboxHelpersUnused {

    var appContext: Context? = null

    /**
     * Wraps the app's default shared preferences.
     */
    fun loadPreference_JKE(): TaggedWrapper {
        // Throws NullPointerException while appContext is null.
        val context = appContext!!
        // The name packageName + "_preferences" in mode 0 (MODE_PRIVATE) is the file Android's
        // default shared preferences use.
        val sharedPreferences = context.getSharedPreferences(context.packageName + "_preferences", 0)
        return TaggedWrapper(27, sharedPreferences)
    }

    /**
     * Class loader of the "GmsDynamite" thread, cached once found.
     */
    var dynamiteClassLoader: ClassLoader? = null
    var dynamiteThread: Thread? = null

    @Synchronized
    fun loadDynamiteClassLoader(): ClassLoader? {
        // Only a non-null loader is cached. A null loader, such as the one a thread started here
        // has after its loader is cleared, leaves the cache empty, so every call reads the thread
        // again.
        if (dynamiteClassLoader == null) {
            var client: Thread? = null
            // The thread is looked up only once. Later calls reuse it even when reading its loader
            // keeps failing.
            if (dynamiteThread == null) {
                val mainLooper = Looper.getMainLooper()
                val mainThread = mainLooper.thread
                val mainGroup = mainThread.threadGroup
                if (mainGroup != null) {
                    dynamiteThread = findOrStartDynamiteThread(mainGroup)
                }
            }

            client = dynamiteThread
            if (client != null) {
                // A SecurityException from the read is logged, and the call returns the cached
                // value, which is still null here.
                synchronized(client) {
                    try {
                        dynamiteClassLoader = client.contextClassLoader
                    } catch (e: SecurityException) {
                        Log.w("DynamiteLoaderV2CL", "Failed to get thread context classloader ${e.message}")
                    }
                }
            }
        }
        return dynamiteClassLoader
    }

    /**
     * Find or start the "GmsDynamite" thread in the "dynamiteLoader" child group of the given thread group.
     */
    private fun findOrStartDynamiteThread(group: ThreadGroup): Thread? {
        var dynamiteThread: Thread? = null
        // Locking the Void class object serializes the group and thread lookup with any other code
        // holding that lock.
        synchronized(Void::class.java) {
            try {
                // activeGroupCount is an estimate. Groups added after it are left out of the array
                // and unused slots stay null, hence the ?. checks.
                val childGroups = arrayOfNulls<ThreadGroup>(group.activeGroupCount())
                group.enumerate(childGroups)
                var dynamiteGroup: ThreadGroup? = null

                for (i in childGroups.indices) {
                    if ("dynamiteLoader" == childGroups[i]?.name) {
                        dynamiteGroup = childGroups[i]
                        break
                    }
                }

                if (dynamiteGroup == null) {
                    dynamiteGroup = ThreadGroup(group, "dynamiteLoader")
                }

                val childThreads = arrayOfNulls<Thread>(dynamiteGroup!!.activeCount())
                dynamiteGroup.enumerate(childThreads)

                for (i in childThreads.indices) {
                    if ("GmsDynamite" == childThreads[i]?.name) {
                        dynamiteThread = childThreads[i]
                        break
                    }
                }

                if (dynamiteThread == null) {
                    val thread = D8.c_2(dynamiteGroup, "GmsDynamite")
                    dynamiteThread = thread
                    thread.contextClassLoader = null
                    thread.start()
                }
            } catch (e: SecurityException) {
                Log.w("DynamiteLoaderV2CL", "Failed to enumerate thread/threadgroup ${e.message}")
            }
        }
        return dynamiteThread
    }
}
