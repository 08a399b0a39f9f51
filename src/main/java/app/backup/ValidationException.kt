package app.backup

import java.io.IOException

/**
 * A backup or restore refused before anything is changed; the message is shown to the user as it
 * is (demo mode, no folder chosen, not enough storage, an empty backup, an unreadable key).
 */
class ValidationException(message: String) : IOException(message)
