/*
 * Couples a customer record with the deferred answering EmailSendController's missing-address
 * prompt.
 */
package app.approval

import kotlinx.coroutines.CompletableDeferred
import room.customer.CustomerEntity

class CustomerMatch(@JvmField val customer: CustomerEntity, @JvmField val ack: CompletableDeferred<Boolean>)
