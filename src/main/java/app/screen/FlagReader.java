/*
 * Applies status-bar styling to the held activity's window when invoked. Dark status-bar icons are
 * requested unless lightIcons is true. The bar colour is color passed through A_2.x. It returns
 * Unit, so it fits anywhere a no-argument Kotlin function is expected.
 */
package app.screen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import w0.A_2;

import android.view.View;
import android.view.Window;

import androidx.core.view.WindowInsetsControllerCompat;

import com.example.ellevel.MainActivity;

public final class FlagReader implements Function0<Unit> {
    public final MainActivity activity;
    public final View view;
    public final long color;
    public final boolean lightIcons;

    public FlagReader(MainActivity mainActivity, View view, boolean z, long j) {
        this.activity = mainActivity;
        this.view = view;
        this.lightIcons = z;
        this.color = j;
    }

    @Override
    public final Unit invoke() {
        MainActivity mainActivity = this.activity;
        Window window = mainActivity.getWindow();
        new WindowInsetsControllerCompat(window, this.view).setAppearanceLightStatusBars(!this.lightIcons);
        mainActivity.getWindow().setStatusBarColor(A_2.x(this.color));
        return Unit.INSTANCE;
    }
}
