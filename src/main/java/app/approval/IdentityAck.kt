/*
 * Couples a document id with the deferred answering SendGuardHandler's resend prompt.
 */
package app.approval

import app.invoice3.DocId
import kotlinx.coroutines.CompletableDeferred

class IdentityAck(@JvmField val identity: DocId, @JvmField val ack: CompletableDeferred<Boolean>)
