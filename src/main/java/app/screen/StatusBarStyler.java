package app.screen;

import n6.F_2;

import w0.A_2;

import C1.l0_2;
import C1.m0_2;
import C1.n0_2;
import C1.o0_2;

import android.os.Build;
import android.view.View;
import android.view.Window;

import com.example.ellevel.MainActivity;

public final class StatusBarStyler implements E6.a_2 {
    public final MainActivity activity;
    public final long color;
    public final boolean lightIcons;

    public StatusBarStyler(MainActivity mainActivity, View view, boolean z, long j) {
        this.activity = mainActivity;
        this.lightIcons = z;
        this.color = j;
    }

    @Override
    public final Object invoke() {
        MainActivity mainActivity = this.activity;
        Window window = mainActivity.getWindow();
        int i = Build.VERSION.SDK_INT;
        (i >= 35 ? new o0_2(window) : i >= 30 ? new n0_2(window) : i >= 26 ? new m0_2(window) : new l0_2(window)).c(!this.lightIcons);
        // The long colour goes through A_2.x because setStatusBarColor takes an int.
        mainActivity.getWindow().setStatusBarColor(A_2.x(this.color));
        return F_2.a;
    }
}
