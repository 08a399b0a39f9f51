package app.invoice3

object LineGrouper {
  private val LABOR_DOC_TYPES = setOf("EST", "ESTA", "INV", "CO", "COA")

  private val LAYOUT = DocRenderer(4)

  fun buildBuckets(lines: List<Any>, accessor: LineAccessor): List<LineBucket> {
    val map = LinkedHashMap<String, BucketBuilder>()
    for (item in lines) {
      // Header lines are never placed in any bucket.
      if (accessor.lineType(item) == "header") continue
      val builderKey: String
      val display: String
      if (accessor.parentTaskId(item) != null) {
        // Lines under a task bucket by their group key; an own label wins for display.
        builderKey = accessor.groupKey(item).orEmpty()
        val ownLabel = accessor.roomName(item)?.trim()
        // This value only matters for the first line of a key, because getOrPut ignores it once
        // the bucket exists.
        display = if (!ownLabel.isNullOrEmpty()) ownLabel
          else map[builderKey]?.display ?: builderKey.ifEmpty { "General" }
      } else {
        // Other lines bucket by their lowercased label; unlabeled ones go to the general bucket.
        val own = accessor.roomName(item)?.trim()
        val derived = own?.trim()?.takeIf { it.isNotEmpty() }
        display = derived ?: "General"
        // Keys are lowercased, so "Paint" and "paint " share one bucket. The bucket is titled by
        // whichever comes first.
        builderKey = derived?.lowercase() ?: ""
      }
      val builder = map.getOrPut(builderKey) { BucketBuilder(display) }
      builder.lines.add(item)
    }
    // The empty-key General bucket always comes first, ahead of the named buckets sorted by
    // sortComparator. Example: labels "Paint", "", "paint" give General (1 line), then Paint (2
    // lines).
    val generalStalk = map.remove("")
    val generals = listOfNotNull(generalStalk)
    val named = map.values.sortedWith(SortComparator(4))
    return (generals + named).map { LineBucket(it.display, it.lines.toList()) }
  }

  /** True when any line is a task or a material. */
  fun hasTaskOrMaterial(lines: List<Any>, accessor: LineAccessor): Boolean =
    lines.any { accessor.lineType(it) == "task" || accessor.lineType(it) == "material" }

  /** Selects task lines plus materials that belong to a task. */
  fun <T : Any> selectTaskLines(lines: List<T>, accessor: LineAccessor): List<T> =
    lines.filter { accessor.lineType(it) == "task" || (accessor.lineType(it) == "material" && accessor.parentTaskId(it) != null) }

  /** Selects only materials that don't belong to any task. */
  fun <T : Any> selectUnassignedMaterial(lines: List<T>, accessor: LineAccessor): List<T> =
    lines.filter { accessor.lineType(it) == "material" && accessor.parentTaskId(it) == null }

  /**
   * True when the doc type is a labor doc type and its non-header lines without a parent
   * task resolve to two or more distinct labels.
   */
  fun hasMultipleLaborTypes(docType: String, laborLines: List<Any>, accessor: LineAccessor): Boolean {
    // Any doc type outside the set returns false without looking at the lines.
    if (!LABOR_DOC_TYPES.contains(docType)) return false
    val labels = laborLines
      .filter { accessor.lineType(it) != "header" && accessor.parentTaskId(it) == null }
      .mapNotNull { accessor.roomName(it)?.trim()?.takeIf { s -> s.isNotEmpty() }?.lowercase() }
    // Labels are trimmed and lowercased first, so "Tile" and " tile" count as one type.
    return labels.distinct().size >= 2
  }

}
