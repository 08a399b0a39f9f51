package app.revision

/**
 * The last issued revision of a document as a [SyncGateway] loads it: its number, the action that
 * shares it again unchanged, and the content signature it was issued with (null when unknown).
 */
class AccountDatabaseHolder(
    val number: String,
    val id: suspend () -> Any?,
    val signature: String?,
) {
    val docNumber: String get() = number

    val frozenSignature: String? get() = signature

    /** Shares the issued revision again, for a form that has not changed. */
    suspend fun reuse(): Any? = id()
}
