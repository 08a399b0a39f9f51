package app.inventory.composables

/** Which items the inventory list shows (MaterialListScreen): tracked ones, untracked ones, or every active one. */
enum class TrackingMode { TRACKED, NON_TRACKING, ALL_ACTIVE }
