/*
 * Wraps the receiver and annotationsOwner, together with false, in a new g7.c_2.
 */
package app.util

fun G2.i_2.createAnnotationsContext(annotationsOwner: k7.b_2): g7.c_2 = g7.c_2(this, annotationsOwner, false)
