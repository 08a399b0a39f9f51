package app.revision

/**
 * A document that can be issued in revisions ([SupersedeRevision]): its type [tag], the signature
 * of its current content ([refresh]), the last issued revision ([loadAccount]) and issuing one
 * ([submit]). refresh and loadAccount may throw NoSuchAlgorithmException.
 */
interface SyncGateway {
    val tag: String

    suspend fun refresh(): String

    /**
     * Issues the document under [docNumber] (null: a new number) at revision [rev]; the caller
     * supplies the revision, this contract places no limit on it.
     */
    suspend fun submit(docNumber: String?, formHash: String, rev: Int): Any?

    suspend fun loadAccount(): AccountDatabaseHolder?

    fun getToken(): String = tag
}
