package constraints

import x2.p_2

object WorkerTags {
    /**
     * Computed once when the object is first accessed, so every reader shares one value.
     */
    val TAG: String = p_2.f("ConstraintTrkngWrkr")
}
