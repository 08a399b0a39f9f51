package app.help

import app.input.PreferenceKey

/** The flag [name] kept apart for each [scope] (an account id). */
fun scopedBooleanKey(name: String, scope: String): PreferenceKey = PreferenceKey("${name}_$scope")
