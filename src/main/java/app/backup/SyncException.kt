package app.backup

import java.io.IOException

/** A backup archive this build cannot read, such as one written in a newer archive format. */
class SyncException(message: String) : IOException(message)
