package app.ui4

import app.backup.AuthException
import app.backup.ConflictException
import app.backup.DataExistsException
import app.backup.NetworkException
import app.backup.NotFoundException
import app.backup.ServerException
import app.backup.SyncException
import app.backup.ValidationException

// Turn a restore failure into a sentence a user can read.
fun Throwable.getRestoreErrorMessage(): String =
    when (this) {
        is IllegalArgumentException -> message ?: "That does not look like a recovery key."
        is ValidationException -> message!!
        is ConflictException -> message!!
        is NetworkException -> message!!
        is SyncException -> message!!
        is AuthException -> message!!
        is ServerException -> message!!
        is NotFoundException -> message!!
        is DataExistsException ->
            "This device now has data for your account, so there is nothing to restore into. " +
                "If it just finished syncing, your work is already here."

        else -> message ?: "The restore could not be completed."
    }
