/*
 * Holds only a predecessor id; with no equals override, instances compare by reference.
 */
package app.flow

class Predecessor(val predecessorId: String)
