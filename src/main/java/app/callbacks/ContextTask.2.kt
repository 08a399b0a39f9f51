// ContextTask's kinds 0 to 3 (the timer stop and the kiosk analytics record), moved out of ContextTask.kt as they stood.
import app.kiosk.analytics.KioskAnalytics
import app.util.TimerStopper
            0 -> run {
        TimerStopper.stop(context)
    }

            1 -> run {
        TimerStopper.stop(context)
    }

            2 -> run {
                KioskAnalytics.record(context)
        }

            3 -> run {
                KioskAnalytics.record(context)
        }

