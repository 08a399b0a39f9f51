/*
 * ViewModel owning a single TourPlayer, created with the model and living as long as it does.
 */
package app.callbacks;

import androidx.lifecycle.ViewModel;

public final class TourViewModel extends ViewModel {
    public final TourPlayer tourState = new TourPlayer();
}
