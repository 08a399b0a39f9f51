package app.help

/**
 * Whether the dashboard offers the quick start card: only outside the demo account, since the
 * quick start loads the demo account and plays its tour there.
 */
fun isQuickStartAvailable(): Boolean = !DatabaseFlags.isSampleData()
