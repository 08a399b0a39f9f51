/*
 * A TourAdvance value that carries one route pattern string.
 */
package app.callbacks

data class RouteEquals(val pattern: String) : TourAdvance
