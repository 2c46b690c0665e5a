/*
 * Integer ids of the variables used by this module's bindings; DataBinderMapperImpl maps each id
 * back to its name.
 */
package ru.bravania.app.feature.feedback;

public class BR {
  public static final int _all = 0;

  public static final int chatViewModel = 7995392;

  public static final int item = 7995393;

  public static final int replyViewModel = 7995394;

  public static final int viewModel = 7995395;
}
