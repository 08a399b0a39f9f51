package app.changeorders.ui

import room.changeorders.ChangeOrderMaterialLineEntity
import room.changeorders.ChangeOrderTaskLineEntity
import java.util.Comparator
import java.util.Locale

/**
 * Orders change order lines for sorting; sortMode selects both the entity type and the sort key.
 */
class ChangeOrderLineComparator(
    val sortMode: Int
) : Comparator<Any> {
  /**
   * Modes 0 and 1 compare material lines, and 2 and every other value compare task lines, either
   * by name lowercased in the default locale (so "bolt" and "Bolt" tie) or by optionLabel. An
   * element of the other type throws ClassCastException.
   */
  override fun compare(left: Any?, right: Any?): Int = when (sortMode) {
        0 -> compareValues((left as ChangeOrderMaterialLineEntity).name.lowercase(Locale.getDefault()), (right as ChangeOrderMaterialLineEntity).name.lowercase(Locale.getDefault()))
        1 -> compareValues((left as ChangeOrderMaterialLineEntity).optionLabel, (right as ChangeOrderMaterialLineEntity).optionLabel)
        2 -> compareValues((left as ChangeOrderTaskLineEntity).name.lowercase(Locale.getDefault()), (right as ChangeOrderTaskLineEntity).name.lowercase(Locale.getDefault()))
        else -> compareValues((left as ChangeOrderTaskLineEntity).optionLabel, (right as ChangeOrderTaskLineEntity).optionLabel)
      }
}
