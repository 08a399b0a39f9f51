package app.callbacks;

import java.util.Comparator;
import java.util.List;


// Orders pairs by the position of their key in the section list; keys not in the list sort last.
public final class StepOrderComparator implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      // Each key is looked up in the same section list, so both sides are ranked on one scale.
      String firstKey = (String)((kotlin.Pair)first).getFirst();
      List sectionNames = GuideSections.sectionNames;
      int index = sectionNames.indexOf(firstKey);
      Integer firstOrder;
      // An unlisted key is ranked at size(). With five names, for example, it gets 5 and sorts
      // after index 4. Two unlisted keys tie.
      if (index < 0) {
         firstOrder = sectionNames.size();
      } else {
         firstOrder = index;
      }

      index = sectionNames.indexOf((String)((kotlin.Pair)second).getFirst());
      Integer secondOrder;
      if (index < 0) {
         secondOrder = sectionNames.size();
      } else {
         secondOrder = index;
      }

      return kotlin.comparisons.ComparisonsKt.compareValues(firstOrder, secondOrder);
   }
}
