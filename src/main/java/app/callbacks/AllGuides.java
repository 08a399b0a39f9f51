/*
 * Holds the app's guided tours in one fixed list of seven and can chain them into a single tour
 * that plays each tour's steps back to back.
 */
package app.callbacks;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

public abstract class AllGuides {
   public static final List<Tour> guides;

   static {
      // This order is the playback order that playAll keeps.
      List list = CollectionsKt.listOf(new Tour[]{PricingCatalogGuide.TOUR, CommonMaterialsGuide.guide, CustomersGuide.customersGuide, CustomerHistoryGuide.guide, JobsGuide.TOUR, EstimateGuide.estimateGuide, RalvaTraGuide.guide});
      guides = list;
   }

   // Joins every guide into one tour whose length is the sum of theirs.
   public static final Tour playAll() {
      Iterable<Tour> all = (Iterable<Tour>)guides;
      int minutes = 0;

      for(Tour tour : all) {
         // Example: tours of 3 and 5 minutes give a combined tour of 8.
         minutes += tour.getMinutes();
      }

      ArrayList steps = new ArrayList();

      for(Tour tour : all) {
         steps.addAll(tour.getSteps());
      }

      return new Tour("guide_play_all", "The whole guide", steps, minutes, 32);
   }
}
