package summary

/** One line of a summary list, indented by [indent] steps (task names 2, their lines 4, others 6). */
data class SummaryLine(val text: String, val indent: Int)
