/*
 * Same codes 0 to 4 as AlignItems, plus AUTO as -1 so it can never clash with them.
 */
package ru.bravania.lib.flexboxlayout;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AlignSelf {
  int AUTO = -1;
  int FLEX_START = 0;
  int FLEX_END = 1;
  int CENTER = 2;
  int BASELINE = 3;
  int STRETCH = 4;
}
