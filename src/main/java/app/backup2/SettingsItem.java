/*
 * Maps each of 30 shared instances, told apart only by an int index, to one composable body that
 * runs when the instance is invoked as a two-argument function with a Composer and an int flag
 * word. invoke switches on the index. Indices 0 through 27 each pass one fixed English string to
 * d6_2.b, and index 28 passes the filled Edit icon and label to z2_2.b. Every other index takes
 * the Delete branch. Each case first tests the low two bits of the flags and the composer's
 * skipping state, so a pass can end at skipToGroupEnd without calling anything. The only state is
 * the final index, and every path returns Unit.INSTANCE.
 */
package app.backup2;

import Y.d6_2;
import Y.z2_2;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.DeleteKt;
import androidx.compose.material.icons.filled.EditKt;

public final class SettingsItem implements Function2 {
  /**
   * Each constant's number is the switch case it selects in invoke, running from themeSetting at 0
   * to deleteAction at 29. Renaming a constant changes nothing that is shown, but changing its
   * number changes which text or icon it produces.
   */
  public static final SettingsItem themeSetting = new SettingsItem(0);
  public static final SettingsItem ocrShareSetting = new SettingsItem(1);
  public static final SettingsItem syncQueue = new SettingsItem(2);
  public static final SettingsItem pendingSyncItems = new SettingsItem(3);
  public static final SettingsItem backup = new SettingsItem(4);
  public static final SettingsItem skills = new SettingsItem(5);
  public static final SettingsItem crewSkills = new SettingsItem(6);
  public static final SettingsItem assignmentTypes = new SettingsItem(7);
  public static final SettingsItem workStatusTypes = new SettingsItem(8);
  public static final SettingsItem customizeDashboard = new SettingsItem(9);
  public static final SettingsItem calendarSettings = new SettingsItem(10);
  public static final SettingsItem workWeekSettings = new SettingsItem(11);
  public static final SettingsItem timeClockSettings = new SettingsItem(12);
  public static final SettingsItem clockInRestrictions = new SettingsItem(13);
  public static final SettingsItem timeCategories = new SettingsItem(14);
  public static final SettingsItem workCategories = new SettingsItem(15);
  public static final SettingsItem documentSettings = new SettingsItem(16);
  public static final SettingsItem estimateDisplaySettings = new SettingsItem(17);
  public static final SettingsItem updateOptions = new SettingsItem(18);
  public static final SettingsItem checkForUpdates = new SettingsItem(19);
  public static final SettingsItem chooseButtons = new SettingsItem(20);
  public static final SettingsItem aboutApp = new SettingsItem(21);
  public static final SettingsItem customizeBottomBar = new SettingsItem(22);
  public static final SettingsItem fixedHomeSettings = new SettingsItem(23);
  public static final SettingsItem drawerHandle = new SettingsItem(24);
  public static final SettingsItem drawerEdgeHandle = new SettingsItem(25);
  public static final SettingsItem automaticSync = new SettingsItem(26);
  public static final SettingsItem ocrScanSharing = new SettingsItem(27);
  public static final SettingsItem editAction = new SettingsItem(28);
  public static final SettingsItem deleteAction = new SettingsItem(29);
  /**
   * Set once in the constructor and read only by the switch in invoke. Because there is no other
   * state, the same flags always lead to the same call.
   */
  public final int index;

  /**
   * The constructor is public and does not check its argument, so instances beyond the 30
   * constants can be made. equals is not overridden, so such an instance is a different object
   * from the constant with the same index even though it behaves the same.
   */
  public SettingsItem(int index) {
    this.index = index;
  }

  // Each case renders one text or icon; when the changed flags allow it, recomposition is skipped.
  @Override
  public final Object invoke(Object p1, Object p2) {
    // The cases cover 0 through 28 one by one, and any other index falls to the default branch.
    switch (this.index) {
      // Index 0 is themeSetting, wrapped as SettingsItemRegistry.themeItem. It passes "Theme" as
      // the first argument, followed by the fixed argument list that every text case uses, ending
      // with the composer and 6, 0, 262142.
      case 0: {
        // p1 must be a Composer. Any other type throws ClassCastException here, before anything is
        // called.
        Composer p1x = (Composer) p1;
        // p2 must be a boxed Number such as an Integer. A null p2 fails with NullPointerException
        // at intValue. Only the low two bits of the result are read below.
        int p2x = ((Number) p2).intValue();
        // Only a flag word whose low two bits equal 2 lets the composer decide to skip. For p2 =
        // 6, 6 & 3 = 2, so getSkipping is consulted. For p2 = 0, 1 or 3 the result is not 2, so
        // the call always runs.
        if ((p2x & 3) == 2) {
          Composer $composer = (Composer) p1x;
          // When the composer reports skipping, skipToGroupEnd is called in place of d6_2.b, so
          // this pass calls nothing else.
          if ($composer.getSkipping())
            $composer.skipToGroupEnd();
          else
            d6_2.b("Theme", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p1x, 6, 0, 262142);
        } else
          d6_2.b("Theme", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p1x, 6, 0, 262142);
        // Every case returns Unit.INSTANCE whether it made its call or skipped, so a caller of
        // this Function2 cannot tell which path ran.
        return Unit.INSTANCE;
      }
      // Index 1 is ocrShareSetting, wrapped as ocrShareItem. Its text is the full sentence about
      // sharing scan data, which differs from the short "OCR scan sharing" text of index 27.
      case 1: {
        Composer p1x = (Composer) p1;
        int p2x = ((Number) p2).intValue();
        // As in every case, the same call sits in both the inner else and the outer else. Changing
        // the string in only one copy would make the shown text depend on the low bits of p2.
        if ((p2x & 3) == 2) {
          Composer $composer = (Composer) p1x;
          if ($composer.getSkipping())
            $composer.skipToGroupEnd();
          else
            d6_2.b("Share scan data to help improve the OCR system", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p1x, 6, 0, 262142);
        } else
          d6_2.b("Share scan data to help improve the OCR system", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p1x, 6, 0, 262142);
        return Unit.INSTANCE;
      }
      // Index 2 is syncQueue, wrapped as syncQueueItem, and passes "Sync Queue". Apart from the
      // string, its call is identical to the one in case 0.
      case 2: {
        Composer p1x = (Composer) p1;
        int p2x = ((Number) p2).intValue();
        if ((p2x & 3) == 2) {
          Composer $composer = (Composer) p1x;
          if ($composer.getSkipping())
            $composer.skipToGroupEnd();
          else
            d6_2.b("Sync Queue", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p1x, 6, 0, 262142);
        } else
          d6_2.b("Sync Queue", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p1x, 6, 0, 262142);
        return Unit.INSTANCE;
      }
      // Index 3 is pendingSyncItems, wrapped as pendingSyncItem in the registry. It passes "View
      // pending / failed sync items", and the slash with its spaces is part of the literal.
      case 3: {
        Composer p1x = (Composer) p1;
        int p2x = ((Number) p2).intValue();
        if ((p2x & 3) == 2) {
          Composer $composer = (Composer) p1x;
          if ($composer.getSkipping())
            $composer.skipToGroupEnd();
          else
            d6_2.b("View pending / failed sync items", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p1x, 6, 0, 262142);
        } else
          d6_2.b("View pending / failed sync items", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p1x, 6, 0, 262142);
        return Unit.INSTANCE;
      }
      // Index 4 is backup, wrapped as backupItem, and passes "Backup".
      case 4: {
        Composer p1x = (Composer) p1;
        int p2x = ((Number) p2).intValue();
        if ((p2x & 3) == 2) {
          Composer $composer = (Composer) p1x;
          if ($composer.getSkipping())
            $composer.skipToGroupEnd();
          else
            d6_2.b("Backup", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p1x, 6, 0, 262142);
        } else
          d6_2.b("Backup", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p1x, 6, 0, 262142);
        return Unit.INSTANCE;
      }
      // Index 5 is skills, wrapped as skillsItem, and passes the one-word "Skills". Index 6
      // carries the longer crew skills sentence.
      case 5: {
        Composer p1x = (Composer) p1;
        int p2x = ((Number) p2).intValue();
        if ((p2x & 3) == 2) {
          Composer $composer = (Composer) p1x;
          if ($composer.getSkipping())
            $composer.skipToGroupEnd();
          else
            d6_2.b("Skills", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p1x, 6, 0, 262142);
        } else
          d6_2.b("Skills", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p1x, 6, 0, 262142);
        return Unit.INSTANCE;
      }
      // Index 6 is crewSkills, wrapped as crewSkillsItem, and passes "Manage crew skills and trade
      // specialties".
      case 6: {
        Composer p1x = (Composer) p1;
        int p2x = ((Number) p2).intValue();
        if ((p2x & 3) == 2) {
          Composer $composer = (Composer) p1x;
          if ($composer.getSkipping())
            $composer.skipToGroupEnd();
          else
            d6_2.b("Manage crew skills and trade specialties", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p1x, 6, 0, 262142);
        } else
          d6_2.b("Manage crew skills and trade specialties", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p1x, 6, 0, 262142);
        return Unit.INSTANCE;
      }
      // Index 7 is assignmentTypes, wrapped as assignmentTypesItem, and passes "Assignment Types".
      case 7: {
        Composer p1x = (Composer) p1;
        int p2x = ((Number) p2).intValue();
        if ((p2x & 3) == 2) {
          Composer $composer = (Composer) p1x;
          if ($composer.getSkipping())
            $composer.skipToGroupEnd();
          else
            d6_2.b("Assignment Types", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p1x, 6, 0, 262142);
        } else
          d6_2.b("Assignment Types", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p1x, 6, 0, 262142);
        return Unit.INSTANCE;
      }
      // Index 8 is workStatusTypes, wrapped as workStatusTypesItem. Its text names four kinds,
      // work, waiting, blocked and off, in one comma-separated literal.
      case 8: {
        Composer p1x = (Composer) p1;
        int p2x = ((Number) p2).intValue();
        if ((p2x & 3) == 2) {
          Composer $composer = (Composer) p1x;
          if ($composer.getSkipping())
            $composer.skipToGroupEnd();
          else
            d6_2.b("Manage work, waiting, blocked, and off types", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p1x, 6, 0, 262142);
        } else
          d6_2.b("Manage work, waiting, blocked, and off types", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p1x, 6, 0, 262142);
        return Unit.INSTANCE;
      }
      // Index 9 is customizeDashboard, wrapped as customizeDashboardItem, and passes "Customize
      // Dashboard".
      case 9: {
        Composer p1x = (Composer) p1;
        int p2x = ((Number) p2).intValue();
        if ((p2x & 3) == 2) {
          Composer $composer = (Composer) p1x;
          if ($composer.getSkipping())
            $composer.skipToGroupEnd();
          else
            d6_2.b("Customize Dashboard", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p1x, 6, 0, 262142);
        } else
          d6_2.b("Customize Dashboard", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p1x, 6, 0, 262142);
        return Unit.INSTANCE;
      }
      // Index 10 is calendarSettings, wrapped as calendarSettingsItem, and passes "Calendar
      // Settings".
      case 10: {
        Composer p1x = (Composer) p1;
        int p2x = ((Number) p2).intValue();
        if ((p2x & 3) == 2) {
          Composer $composer = (Composer) p1x;
          if ($composer.getSkipping())
            $composer.skipToGroupEnd();
          else
            d6_2.b("Calendar Settings", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p1x, 6, 0, 262142);
        } else
          d6_2.b("Calendar Settings", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p1x, 6, 0, 262142);
        return Unit.INSTANCE;
      }
      // Index 11 is workWeekSettings, wrapped as workWeekItem. Its text names week start, default
      // view and weekends in one literal.
      case 11: {
        Composer p1x = (Composer) p1;
        int p2x = ((Number) p2).intValue();
        if ((p2x & 3) == 2) {
          Composer $composer = (Composer) p1x;
          if ($composer.getSkipping())
            $composer.skipToGroupEnd();
          else
            d6_2.b("Work week start, default view, weekends", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p1x, 6, 0, 262142);
        } else
          d6_2.b("Work week start, default view, weekends", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p1x, 6, 0, 262142);
        return Unit.INSTANCE;
      }
      // Index 12 is timeClockSettings, wrapped as timeClockItem, and passes "Time Clock Settings".
      case 12: {
        Composer p1x = (Composer) p1;
        int p2x = ((Number) p2).intValue();
        if ((p2x & 3) == 2) {
          Composer $composer = (Composer) p1x;
          if ($composer.getSkipping())
            $composer.skipToGroupEnd();
          else
            d6_2.b("Time Clock Settings", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p1x, 6, 0, 262142);
        } else
          d6_2.b("Time Clock Settings", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p1x, 6, 0, 262142);
        return Unit.INSTANCE;
      }
      // Index 13 is clockInRestrictions, wrapped as clockInItem. Its text covers clock-in
      // restrictions, overtime, rounding and pay period together.
      case 13: {
        Composer p1x = (Composer) p1;
        int p2x = ((Number) p2).intValue();
        if ((p2x & 3) == 2) {
          Composer $composer = (Composer) p1x;
          if ($composer.getSkipping())
            $composer.skipToGroupEnd();
          else
            d6_2.b("Clock-in restrictions, overtime, rounding, pay period", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p1x, 6, 0, 262142);
        } else
          d6_2.b("Clock-in restrictions, overtime, rounding, pay period", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p1x, 6, 0, 262142);
        return Unit.INSTANCE;
      }
      // Index 14 is timeCategories, wrapped as timeCategoriesItem, and passes "Time Categories".
      case 14: {
        Composer p1x = (Composer) p1;
        int p2x = ((Number) p2).intValue();
        if ((p2x & 3) == 2) {
          Composer $composer = (Composer) p1x;
          if ($composer.getSkipping())
            $composer.skipToGroupEnd();
          else
            d6_2.b("Time Categories", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p1x, 6, 0, 262142);
        } else
          d6_2.b("Time Categories", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p1x, 6, 0, 262142);
        return Unit.INSTANCE;
      }
      // Index 15 is workCategories, wrapped as workCategoriesItem, and its text speaks of work
      // categories for time entries.
      case 15: {
        Composer p1x = (Composer) p1;
        int p2x = ((Number) p2).intValue();
        if ((p2x & 3) == 2) {
          Composer $composer = (Composer) p1x;
          if ($composer.getSkipping())
            $composer.skipToGroupEnd();
          else
            d6_2.b("Manage work categories for time entries", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p1x, 6, 0, 262142);
        } else
          d6_2.b("Manage work categories for time entries", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p1x, 6, 0, 262142);
        return Unit.INSTANCE;
      }
      // Index 16 is documentSettings, wrapped as documentSettingsItem, and passes "Document
      // Settings".
      case 16: {
        Composer p1x = (Composer) p1;
        int p2x = ((Number) p2).intValue();
        if ((p2x & 3) == 2) {
          Composer $composer = (Composer) p1x;
          if ($composer.getSkipping())
            $composer.skipToGroupEnd();
          else
            d6_2.b("Document Settings", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p1x, 6, 0, 262142);
        } else
          d6_2.b("Document Settings", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p1x, 6, 0, 262142);
        return Unit.INSTANCE;
      }
      // Index 17 is estimateDisplaySettings, wrapped as estimateDisplayItem. Its text covers both
      // estimate display and email templates.
      case 17: {
        Composer p1x = (Composer) p1;
        int p2x = ((Number) p2).intValue();
        if ((p2x & 3) == 2) {
          Composer $composer = (Composer) p1x;
          if ($composer.getSkipping())
            $composer.skipToGroupEnd();
          else
            d6_2.b("Customize estimate display and email templates", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p1x, 6, 0, 262142);
        } else
          d6_2.b("Customize estimate display and email templates", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p1x, 6, 0, 262142);
        return Unit.INSTANCE;
      }
      // Index 18 is updateOptions, wrapped as updateOptionsItem, and passes "Update Options".
      case 18: {
        Composer p1x = (Composer) p1;
        int p2x = ((Number) p2).intValue();
        if ((p2x & 3) == 2) {
          Composer $composer = (Composer) p1x;
          if ($composer.getSkipping())
            $composer.skipToGroupEnd();
          else
            d6_2.b("Update Options", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p1x, 6, 0, 262142);
        } else
          d6_2.b("Update Options", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p1x, 6, 0, 262142);
        return Unit.INSTANCE;
      }
      // Index 19 is checkForUpdates, wrapped as checkForUpdatesItem, and its text speaks of
      // checking for updates and managing downloads.
      case 19: {
        Composer p1x = (Composer) p1;
        int p2x = ((Number) p2).intValue();
        if ((p2x & 3) == 2) {
          Composer $composer = (Composer) p1x;
          if ($composer.getSkipping())
            $composer.skipToGroupEnd();
          else
            d6_2.b("Check for updates and manage downloads", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p1x, 6, 0, 262142);
        } else
          d6_2.b("Check for updates and manage downloads", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p1x, 6, 0, 262142);
        return Unit.INSTANCE;
      }
      // Index 20 is chooseButtons, wrapped as chooseButtonsItem, and passes "Choose buttons and
      // order".
      case 20: {
        Composer p1x = (Composer) p1;
        int p2x = ((Number) p2).intValue();
        if ((p2x & 3) == 2) {
          Composer $composer = (Composer) p1x;
          if ($composer.getSkipping())
            $composer.skipToGroupEnd();
          else
            d6_2.b("Choose buttons and order", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p1x, 6, 0, 262142);
        } else
          d6_2.b("Choose buttons and order", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p1x, 6, 0, 262142);
        return Unit.INSTANCE;
      }
      // Index 21 is aboutApp, wrapped as aboutAppItem. Its string begins with "About " followed by
      // the app's name.
      case 21: {
        Composer p1x = (Composer) p1;
        int p2x = ((Number) p2).intValue();
        if ((p2x & 3) == 2) {
          Composer $composer = (Composer) p1x;
          if ($composer.getSkipping())
            $composer.skipToGroupEnd();
          else
            d6_2.b("About ExampleApp", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p1x, 6, 0, 262142);
        } else
          d6_2.b("About ExampleApp", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p1x, 6, 0, 262142);
        return Unit.INSTANCE;
      }
      // Index 22 is customizeBottomBar, wrapped as customizeBottomBarItem, and passes "Customize
      // Bottom Bar".
      case 22: {
        Composer p1x = (Composer) p1;
        int p2x = ((Number) p2).intValue();
        if ((p2x & 3) == 2) {
          Composer $composer = (Composer) p1x;
          if ($composer.getSkipping())
            $composer.skipToGroupEnd();
          else
            d6_2.b("Customize Bottom Bar", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p1x, 6, 0, 262142);
        } else
          d6_2.b("Customize Bottom Bar", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p1x, 6, 0, 262142);
        return Unit.INSTANCE;
      }
      // Index 23 is fixedHomeSettings, wrapped as fixedHomeItem. The semicolon inside the literal
      // is part of the passed text.
      case 23: {
        Composer p1x = (Composer) p1;
        int p2x = ((Number) p2).intValue();
        if ((p2x & 3) == 2) {
          Composer $composer = (Composer) p1x;
          if ($composer.getSkipping())
            $composer.skipToGroupEnd();
          else
            d6_2.b("Home is fixed; choose the other buttons", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p1x, 6, 0, 262142);
        } else
          d6_2.b("Home is fixed; choose the other buttons", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p1x, 6, 0, 262142);
        return Unit.INSTANCE;
      }
      // Index 24 is drawerHandle, wrapped as drawerHandleItem, and passes "Drawer Handle".
      case 24: {
        Composer p1x = (Composer) p1;
        int p2x = ((Number) p2).intValue();
        if ((p2x & 3) == 2) {
          Composer $composer = (Composer) p1x;
          if ($composer.getSkipping())
            $composer.skipToGroupEnd();
          else
            d6_2.b("Drawer Handle", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p1x, 6, 0, 262142);
        } else
          d6_2.b("Drawer Handle", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p1x, 6, 0, 262142);
        return Unit.INSTANCE;
      }
      // Index 25 is drawerEdgeHandle, wrapped as drawerEdgeHandleItem, and its text speaks of
      // adjusting the edge handle.
      case 25: {
        Composer p1x = (Composer) p1;
        int p2x = ((Number) p2).intValue();
        if ((p2x & 3) == 2) {
          Composer $composer = (Composer) p1x;
          if ($composer.getSkipping())
            $composer.skipToGroupEnd();
          else
            d6_2.b("Adjust edge handle for opening the drawer", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p1x, 6, 0, 262142);
        } else
          d6_2.b("Adjust edge handle for opening the drawer", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p1x, 6, 0, 262142);
        return Unit.INSTANCE;
      }
      // Index 26 is automaticSync, wrapped as automaticSyncItem, and passes "Automatic sync".
      case 26: {
        Composer p1x = (Composer) p1;
        int p2x = ((Number) p2).intValue();
        if ((p2x & 3) == 2) {
          Composer $composer = (Composer) p1x;
          if ($composer.getSkipping())
            $composer.skipToGroupEnd();
          else
            d6_2.b("Automatic sync", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p1x, 6, 0, 262142);
        } else
          d6_2.b("Automatic sync", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p1x, 6, 0, 262142);
        return Unit.INSTANCE;
      }
      // Index 27 is ocrScanSharing, wrapped as ocrScanSharingItem. It is the last text case, so
      // every index above it takes one of the icon branches.
      case 27: {
        Composer p1x = (Composer) p1;
        int p2x = ((Number) p2).intValue();
        if ((p2x & 3) == 2) {
          Composer $composer = (Composer) p1x;
          if ($composer.getSkipping())
            $composer.skipToGroupEnd();
          else
            d6_2.b("OCR scan sharing", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p1x, 6, 0, 262142);
        } else
          d6_2.b("OCR scan sharing", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p1x, 6, 0, 262142);
        return Unit.INSTANCE;
      }
      // This case differs from the text cases. It calls z2_2.b with the result of EditKt.getEdit(Icons.Filled.INSTANCE) and the
      // label "Edit", with trailing arguments 48 and 12. EditKt.getEdit(Icons.Filled.INSTANCE) runs again on every call that is
      // not skipped.
      case 28: {
        Composer p1x = (Composer) p1;
        int p2x = ((Number) p2).intValue();
        // This uses the same low-bit test as the text cases. When the composer skips, the icon
        // lookup is skipped along with the call.
        if ((p2x & 3) == 2) {
          Composer $composer = (Composer) p1x;
          if ($composer.getSkipping())
            $composer.skipToGroupEnd();
          else
            z2_2.b(EditKt.getEdit(Icons.Filled.INSTANCE), "Edit", null, 0L, p1x, 48, 12);
        } else
          z2_2.b(EditKt.getEdit(Icons.Filled.INSTANCE), "Edit", null, 0L, p1x, 48, 12);
        // Returns Unit.INSTANCE like every text case, so an icon pass and a skipped pass look the
        // same to the caller.
        return Unit.INSTANCE;
      }
      // This branch handles index 29 and every index not listed above. It mirrors case 28, using
      // DeleteKt.getDelete(Icons.Filled.INSTANCE) and the label "Delete".
      default: {
        Composer p1x = (Composer) p1;
        int p2x = ((Number) p2).intValue();
        // On this branch a skip also avoids the DeleteKt.getDelete lookup, since the lookup is an
        // argument of the skipped call.
        if ((p2x & 3) == 2) {
          Composer $composer = (Composer) p1x;
          if ($composer.getSkipping())
            $composer.skipToGroupEnd();
          else
            z2_2.b(DeleteKt.getDelete(Icons.Filled.INSTANCE), "Delete", null, 0L, p1x, 48, 12);
        } else
          z2_2.b(DeleteKt.getDelete(Icons.Filled.INSTANCE), "Delete", null, 0L, p1x, 48, 12);
        // This is the last return of the switch, so no index can leave invoke without a value.
        return Unit.INSTANCE;
      }
    }
  }
}
