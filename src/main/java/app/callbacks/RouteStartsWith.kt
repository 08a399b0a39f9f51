/*
 * A TourAdvance value that carries one route prefix string.
 */
package app.callbacks

data class RouteStartsWith(val prefix: String) : TourAdvance
