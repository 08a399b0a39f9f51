package dashboard

/**
 * The home dashboard's tiles by their stored button id, in their default order (the order
 * app.dashboard.wrap.TaggedWrapper seeds, appends and resets them in).
 */
enum class DashboardButton(val key: String) {
    Customers("customers"),
    CommonMaterials("commonMaterials"),
    Pricing("pricing"),
    Inventory("inventory"),
    Outbox("outbox"),
    CutList("cutList"),
    Schedule("schedule"),
    TimeClock("timeClock"),
    Stores("stores"),
    CrewManagement("crewManagement"),
    CrewTimeManagement("crewTimeManagement"),
    Feedback("feedback"),
}
