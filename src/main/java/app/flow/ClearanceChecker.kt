package app.flow

object ClearanceChecker {
    /**
     * Gates run in insertion order, and an empty list clears every request.
     */
    val entries = ArrayList<ClearanceGate>()

    suspend fun clearanceFor(request: RevisionRequest): Cleared {
        // Every registered gate has to pass before the predecessor is cleared
        for (gate in entries) {
            when (gate.check(request)) {
                GatePassed -> Unit
            }
        }
        return Cleared(Predecessor(request.predecessorId))
    }
}
