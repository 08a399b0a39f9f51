/*
 * Provides two stateless composable bodies as enum constants. Each is a Function2 that takes the
 * current Composer and a change mask and returns Unit. MenuEntries wraps both in ComposableLambda
 * instances. Each body either passes its fixed prompt string and the composer to d6_2.b, or skips
 * its group.
 */
package app.kiosk.analytics;

import Y.d6_2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public enum CrashSheetContent implements Function2<Composer, Integer, Unit> {
    appCrashed {
        @Override
        public Unit invoke(Composer $composer, Integer $changed) {
            // With $changed = 6, 6 & 3 is 2, so the body is skipped only if the composer also
            // reports it is skipping. With $changed = 0, 0 & 3 is 0, so the body runs.
            if (!(($changed & 3) == 2 && $composer.getSkipping())) {
                d6_2.b("App Crashed", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer, 6, 0, 262142);
            } else {
                $composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
    },
    whatWereYouDoing {
        @Override
        public Unit invoke(Composer $composer, Integer $changed) {
            if (!(($changed & 3) == 2 && $composer.getSkipping())) {
                d6_2.b("What were you doing? (optional)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer, 6, 0, 262142);
            } else {
                $composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
    };
}
