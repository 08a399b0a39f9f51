/*
 * Holds three j0.d_2 wrappers, built once at class load from the primary, secondary and tertiary
 * CardContent instances, each with false and its own numeric key.
 */
package app.timeclock.ui;

public abstract class ScreenComposables {
   public static final j0.d_2 primaryComposable;
   public static final j0.d_2 secondaryComposable;
   public static final j0.d_2 tertiaryComposable;

   static {
      CardContent content = CardContent.primaryContent;
      primaryComposable = new j0.d_2(content, false, -1543010305);
      content = CardContent.secondaryContent;
      secondaryComposable = new j0.d_2(content, false, 731432590);
      content = CardContent.tertiaryContent;
      tertiaryComposable = new j0.d_2(content, false, -386718324);
   }
}
