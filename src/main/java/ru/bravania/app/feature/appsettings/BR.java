/*
 * Holds named int constants: _all is 0 and the sixteen others run upward by one from 7929856 in
 * alphabetical order of name, so each name maps to a distinct value.
 */
package ru.bravania.app.feature.appsettings;

public class BR {
  /**
   * Kept apart at zero, below the consecutive block the other names share.
   */
  public static final int _all = 0;

  public static final int alarmOverlayVisible = 7929856;

  public static final int allStarlineAppsVisible = 7929857;

  public static final int cacheDataViewModel = 7929858;

  public static final int clientInfo = 7929859;

  public static final int diagnosticsViewModel = 7929860;

  public static final int feedbackVisible = 7929861;

  public static final int helpVisible = 7929862;

  public static final int item = 7929863;

  public static final int languageForced = 7929864;

  public static final int newsVisible = 7929865;

  public static final int otpVisible = 7929866;

  public static final int soundType = 7929867;

  public static final int themeViewModel = 7929868;

  public static final int unreadMessagesViewModel = 7929869;

  public static final int updateReadyToInstallViewModel = 7929870;

  public static final int viewModel = 7929871;
}
