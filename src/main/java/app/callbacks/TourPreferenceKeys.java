/*
 * Declares the DataStore keys for tour progress: a string set of completed tour ids, plus the
 * string tour id and int step that SaveTourProgress writes together for resuming.
 */
package app.callbacks;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

public abstract class TourPreferenceKeys {
    public static final Preferences.Key completedTourIds = PreferencesKeys.stringSetKey("guide_completed_tour_ids");
    public static final Preferences.Key resumeTourId = PreferencesKeys.stringKey("guide_resume_tour_id");
    public static final Preferences.Key resumeStep = PreferencesKeys.intKey("guide_resume_step");
}
