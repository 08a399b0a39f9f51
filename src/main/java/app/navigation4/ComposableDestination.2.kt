// ComposableDestination's screens not yet in the build (case 6 and else of its when, with their imports), moved out of ComposableDestination.kt as they stood.
import app.backup2.RoomScreens
import app.util.SupportScreens


            6 -> {
                RoomScreens.roomsScreen(route)
            }

            else -> SupportScreens.supportScreen(route)
