package app.account.cleanup

/** What happens to a child row when its parent is deleted (the rule on an [Edge]). */
enum class DeleteRule(val deletesRow: Boolean) {
    /** The child is part of the parent and goes with it. */
    CASCADE_COMPONENT(true),
    /** The child is a financial record of the parent and goes with it (the dialog names it). */
    CASCADE_FINANCIAL(true),
    /** The child stays; its link records where it came from and is cleared. */
    RETAIN_PROVENANCE(false),
    /** The child stays and is only unlinked. */
    RETAIN_UNLINK(false),
}
