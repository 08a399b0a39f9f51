package ids

/** An account's id, as the invoicing calls pass it. */
@JvmInline
value class AccountId(val value: String)

/** A job's id. */
@JvmInline
value class JobId(val value: String)
