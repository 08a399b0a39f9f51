package app.callbacks;

import app.util.A3_2;

/**
 * Changing a key name leaves values saved under the old name unread.
 */
public abstract class TourPreferenceKeys {
    public static final M1.c_2 completedTourIds = new M1.c_2("guide_completed_tour_ids");
    public static final M1.c_2 resumeTourId = A3_2.d("guide_resume_tour_id");
    public static final M1.c_2 resumeStep = A3_2.c("guide_resume_step");
}
