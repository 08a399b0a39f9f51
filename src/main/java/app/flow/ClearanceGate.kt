package app.flow

/** A check that [ClearanceChecker] runs before a predecessor may be superseded. */
fun interface ClearanceGate {
    suspend fun check(request: RevisionRequest): GatePassed
}

/** What a gate returns when the request may go on. */
object GatePassed
