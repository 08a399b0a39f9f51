package app.backup2;

import app.persistent.d_2;

/**
 * This class holds only static d_2 wrappers around SettingsItem constants, and as an abstract
 * class it cannot be created with new. Reading any field first initializes SettingsItem, which
 * never refers back here, so every wrapper receives a non-null instance.
 */
public abstract class SettingsItemRegistry {
  /**
   * Every entry passes false and an int that no other entry repeats. Field order here does not
   * follow index order; only the SettingsItem argument decides what renders. Only indices 0 to 27
   * are wrapped; editAction and deleteAction have no entry.
   */
  public static final d_2 themeItem = new d_2(SettingsItem.themeSetting, false, 445455472);
  public static final d_2 customizeDashboardItem = new d_2(SettingsItem.customizeDashboard, false, -1498363097);
  public static final d_2 chooseButtonsItem = new d_2(SettingsItem.chooseButtons, false, -1269897046);
  public static final d_2 customizeBottomBarItem = new d_2(SettingsItem.customizeBottomBar, false, 1686953694);
  public static final d_2 fixedHomeItem = new d_2(SettingsItem.fixedHomeSettings, false, -2095470687);
  public static final d_2 drawerHandleItem = new d_2(SettingsItem.drawerHandle, false, 2046368031);
  public static final d_2 drawerEdgeHandleItem = new d_2(SettingsItem.drawerEdgeHandle, false, -1736056350);
  public static final d_2 automaticSyncItem = new d_2(SettingsItem.automaticSync, false, 1972793384);
  public static final d_2 ocrScanSharingItem = new d_2(SettingsItem.ocrScanSharing, false, -901950973);
  public static final d_2 ocrShareItem = new d_2(SettingsItem.ocrShareSetting, false, 60991430);
  public static final d_2 syncQueueItem = new d_2(SettingsItem.syncQueue, false, 1222557216);
  public static final d_2 pendingSyncItem = new d_2(SettingsItem.pendingSyncItems, false, 1735100131);
  public static final d_2 backupItem = new d_2(SettingsItem.backup, false, -102212870);
  public static final d_2 skillsItem = new d_2(SettingsItem.skills, false, -1725761788);
  public static final d_2 crewSkillsItem = new d_2(SettingsItem.crewSkills, false, -762819385);
  public static final d_2 assignmentTypesItem = new d_2(SettingsItem.assignmentTypes, false, 482284027);
  public static final d_2 workStatusTypesItem = new d_2(SettingsItem.workStatusTypes, false, -1843002626);
  public static final d_2 calendarSettingsItem = new d_2(SettingsItem.calendarSettings, false, 1148982569);
  public static final d_2 workWeekItem = new d_2(SettingsItem.workWeekSettings, false, 1377448620);
  public static final d_2 timeClockItem = new d_2(SettingsItem.timeClockSettings, false, -1599050933);
  public static final d_2 clockInItem = new d_2(SettingsItem.clockInRestrictions, false, -806988338);
  public static final d_2 timeCategoriesItem = new d_2(SettingsItem.timeCategories, false, -743122942);
  public static final d_2 workCategoriesItem = new d_2(SettingsItem.workCategories, false, 219819461);
  public static final d_2 documentSettingsItem = new d_2(SettingsItem.documentSettings, false, 826003266);
  public static final d_2 estimateDisplayItem = new d_2(SettingsItem.estimateDisplaySettings, false, 1788945669);
  public static final d_2 updateOptionsItem = new d_2(SettingsItem.updateOptions, false, 325171754);
  public static final d_2 checkForUpdatesItem = new d_2(SettingsItem.checkForUpdates, false, 553637805);
  public static final d_2 aboutAppItem = new d_2(SettingsItem.aboutApp, false, -784478751);
}
