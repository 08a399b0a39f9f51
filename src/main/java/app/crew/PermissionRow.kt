package app.crew

/**
 * Permission row model. Carries the label, its section, a boolean
 * getter and a copy builder.
 */
internal data class PermissionRow(
    val label: String,
    val section: String?,
    val getter: (BaseEntity) -> Boolean,
    val copier: (BaseEntity, Boolean) -> BaseEntity,
)
