/*
 * Provides one log tag, built through WorkManager's Logger.tagWithPrefix, for shared use.
 */
package constraints

import androidx.work.Logger

object WorkerTags {
    val TAG: String = Logger.tagWithPrefix("ConstraintTrkngWrkr")
}
