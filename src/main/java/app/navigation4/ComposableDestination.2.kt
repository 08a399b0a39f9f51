// ComposableDestination's screens not yet in the build (cases 0, 2-4, 6 and else of its when, with their imports), moved out of ComposableDestination.kt as they stood.
import app.backup2.RoomScreens
import app.crew.CustomerAccessScreen
import app.feedback.ui.FeedbackScreens
import app.util.SupportScreens
            0 -> {
                val args = entry.arguments
                val threadId = args?.getString("threadId")
                // A missing threadId reaches the detail screen as an empty string rather than
                // failing.
                FeedbackScreens.ThreadDetail(threadId.orEmpty(), route)
            }
            2 -> {
                val args = entry.arguments
                // Unlike threadId, a missing crewMemberId throws here, so this route must always
                // carry it.
                val crewMemberId = args?.getString("crewMemberId")!!
                CustomerAccessScreen(route, crewMemberId)
            }


            6 -> {
                RoomScreens.roomsScreen(route)
            }

            else -> SupportScreens.supportScreen(route)
