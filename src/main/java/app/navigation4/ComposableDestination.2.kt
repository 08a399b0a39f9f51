// ComposableDestination's else (the support screen, which no file holds) with its import, moved out of ComposableDestination.kt as it stood.
import app.util.SupportScreens


            else -> SupportScreens.supportScreen(route)
