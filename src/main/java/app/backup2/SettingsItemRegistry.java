/*
 * Builds one ComposableLambda for each SettingsItem text constant, indices 0 through 27, when the
 * class is initialized. Each call passes its own int key, false as the second flag and the
 * matching constant as the body. The Edit and Delete constants, indices 28 and 29, have no wrapper
 * in this class.
 */
package app.backup2;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
/**
 * This class holds only static ComposableLambda wrappers around SettingsItem constants, and as an abstract
 * class it cannot be created with new. Reading any field first initializes SettingsItem, which
 * never refers back here, so every wrapper receives a non-null instance.
 */
public abstract class SettingsItemRegistry {
  /**
   * The first argument is the key that composableLambdaInstance stores for the lambda. All 28 keys
   * in this class differ, so a new field should also use a key not already listed here.
   */
  public static final ComposableLambda themeItem = ComposableLambdaKt.composableLambdaInstance(445455472, false, SettingsItem.themeSetting);
  /**
   * Declaration order here does not follow the index order in SettingsItem; customizeDashboard is
   * index 9 yet comes second. Each field reads only its own constant, so reordering fields changes
   * no wrapper.
   */
  public static final ComposableLambda customizeDashboardItem = ComposableLambdaKt.composableLambdaInstance(-1498363097, false, SettingsItem.customizeDashboard);
  public static final ComposableLambda chooseButtonsItem = ComposableLambdaKt.composableLambdaInstance(-1269897046, false, SettingsItem.chooseButtons);
  public static final ComposableLambda customizeBottomBarItem = ComposableLambdaKt.composableLambdaInstance(1686953694, false, SettingsItem.customizeBottomBar);
  public static final ComposableLambda fixedHomeItem = ComposableLambdaKt.composableLambdaInstance(-2095470687, false, SettingsItem.fixedHomeSettings);
  public static final ComposableLambda drawerHandleItem = ComposableLambdaKt.composableLambdaInstance(2046368031, false, SettingsItem.drawerHandle);
  public static final ComposableLambda drawerEdgeHandleItem = ComposableLambdaKt.composableLambdaInstance(-1736056350, false, SettingsItem.drawerEdgeHandle);
  public static final ComposableLambda automaticSyncItem = ComposableLambdaKt.composableLambdaInstance(1972793384, false, SettingsItem.automaticSync);
  /**
   * ocrScanSharingItem wraps index 27, the short "OCR scan sharing" text, while the next field
   * wraps index 1, the long sentence. The names are close, so check the constant before picking
   * one.
   */
  public static final ComposableLambda ocrScanSharingItem = ComposableLambdaKt.composableLambdaInstance(-901950973, false, SettingsItem.ocrScanSharing);
  public static final ComposableLambda ocrShareItem = ComposableLambdaKt.composableLambdaInstance(60991430, false, SettingsItem.ocrShareSetting);
  public static final ComposableLambda syncQueueItem = ComposableLambdaKt.composableLambdaInstance(1222557216, false, SettingsItem.syncQueue);
  public static final ComposableLambda pendingSyncItem = ComposableLambdaKt.composableLambdaInstance(1735100131, false, SettingsItem.pendingSyncItems);
  public static final ComposableLambda backupItem = ComposableLambdaKt.composableLambdaInstance(-102212870, false, SettingsItem.backup);
  public static final ComposableLambda skillsItem = ComposableLambdaKt.composableLambdaInstance(-1725761788, false, SettingsItem.skills);
  public static final ComposableLambda crewSkillsItem = ComposableLambdaKt.composableLambdaInstance(-762819385, false, SettingsItem.crewSkills);
  public static final ComposableLambda assignmentTypesItem = ComposableLambdaKt.composableLambdaInstance(482284027, false, SettingsItem.assignmentTypes);
  public static final ComposableLambda workStatusTypesItem = ComposableLambdaKt.composableLambdaInstance(-1843002626, false, SettingsItem.workStatusTypes);
  public static final ComposableLambda calendarSettingsItem = ComposableLambdaKt.composableLambdaInstance(1148982569, false, SettingsItem.calendarSettings);
  /**
   * workWeekItem wraps workWeekSettings, index 11, which holds the week start sentence rather than
   * the "Calendar Settings" text of index 10.
   */
  public static final ComposableLambda workWeekItem = ComposableLambdaKt.composableLambdaInstance(1377448620, false, SettingsItem.workWeekSettings);
  public static final ComposableLambda timeClockItem = ComposableLambdaKt.composableLambdaInstance(-1599050933, false, SettingsItem.timeClockSettings);
  public static final ComposableLambda clockInItem = ComposableLambdaKt.composableLambdaInstance(-806988338, false, SettingsItem.clockInRestrictions);
  public static final ComposableLambda timeCategoriesItem = ComposableLambdaKt.composableLambdaInstance(-743122942, false, SettingsItem.timeCategories);
  public static final ComposableLambda workCategoriesItem = ComposableLambdaKt.composableLambdaInstance(219819461, false, SettingsItem.workCategories);
  public static final ComposableLambda documentSettingsItem = ComposableLambdaKt.composableLambdaInstance(826003266, false, SettingsItem.documentSettings);
  public static final ComposableLambda estimateDisplayItem = ComposableLambdaKt.composableLambdaInstance(1788945669, false, SettingsItem.estimateDisplaySettings);
  public static final ComposableLambda updateOptionsItem = ComposableLambdaKt.composableLambdaInstance(325171754, false, SettingsItem.updateOptions);
  public static final ComposableLambda checkForUpdatesItem = ComposableLambdaKt.composableLambdaInstance(553637805, false, SettingsItem.checkForUpdates);
  /**
   * aboutAppItem wraps index 21, the highest index among the fields declared last.
   */
  public static final ComposableLambda aboutAppItem = ComposableLambdaKt.composableLambdaInstance(-784478751, false, SettingsItem.aboutApp);
}
