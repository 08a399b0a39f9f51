/*
 * Lists the names of required navigation arguments, meaning not nullable and with no default, that
 * also pass predicate.
 */
package app.ui4

import androidx.navigation.NavArgument

fun Map<String, NavArgument?>.filterVisibleKeys(
    predicate: (key: String) -> Boolean
): List<String> {
    // A null NavArgument in the map throws at the !! on isNullable.
    return filter { (_, field) -> !field?.isNullable!! && !field.isDefaultValuePresent }.keys.filter(predicate)
}
