package app.bottombar

/**
 * The bottom-bar buttons an account can enable, by the button id that BottomBarButtonEntity stores
 * and app.util.navButtonFor maps to a label and route.
 */
enum class BottomBarTab(val buttonId: String) {
    Customers("customers"),
    Schedule("schedule"),
    Home("home"),
    TimeClock("timeclock"),
    Settings("settings"),
    Materials("materials"),
    Pricing("pricing"),
    CutList("cutlist"),
    Rooms("room_manager"),
    CrewManagement("crew_management"),
    CrewTimeManagement("crew_time_management"),
    Feedback("feedback"),
}
