/*
 * Holds int constants that give each bindable name its own numeric id, and nothing else. The named
 * ids run consecutively from 8060928 to 8060959, in alphabetical order of the names, so no two
 * names share a value. Any code that looks ids up by these fields depends on those values staying
 * distinct.
 */
package ru.bravania.app.feature.device;

public class BR {
  /**
   * _all is 0 and lies below the named block, so it can never equal one of the named ids.
   */
  public static final int _all = 0;

  /**
   * First of the 32 named ids. visionViewModel, at 8060959, is the last: 8060959 - 8060928 = 31
   * steps, so there are 32 values.
   */
  public static final int autostartViewModel = 8060928;

  public static final int battery = 8060929;

  public static final int cmdViewModel = 8060930;

  public static final int color = 8060931;

  public static final int controlViewModel = 8060932;

  public static final int deviceFeatureViewModel = 8060933;

  public static final int engineDuration = 8060934;

  public static final int engineViewModel = 8060935;

  public static final int featureViewModel = 8060936;

  public static final int galleryViewModel = 8060937;

  public static final int geofence = 8060938;

  public static final int guardViewModel = 8060939;

  public static final int headerViewModel = 8060940;

  public static final int indicatorsViewModel = 8060941;

  public static final int item = 8060942;

  public static final int lastEventViewModel = 8060943;

  public static final int mapSettingsViewModel = 8060944;

  public static final int marketViewModel = 8060945;

  public static final int modeViewModel = 8060946;

  public static final int reedAlarmViewModel = 8060947;

  public static final int rideViewModel = 8060948;

  public static final int sensorViewModel = 8060949;

  public static final int showOneSimActiveDesc = 8060950;

  public static final int smartComfortViewModel = 8060951;

  public static final int speedLimitViewModel = 8060952;

  public static final int timerViewModel = 8060953;

  public static final int tooltipsViewModel = 8060954;

  public static final int trackViewModel = 8060955;

  public static final int vehicleViewModel = 8060956;

  public static final int vehiclesViewModel = 8060957;

  public static final int viewModel = 8060958;

  public static final int visionViewModel = 8060959;
}
