package app.telemetry

import android.util.Log

/** Records a component's events to the log under its tag, at the given log priority. */
class LogQueue(private val tag: String, private val priority: Int) {
    fun track(event: String, fields: Map<String, Any?>) {
        Log.println(priority, tag, "$event $fields")
    }
}
