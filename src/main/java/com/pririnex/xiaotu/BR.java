/*
 * page (1) is the id FragmentMineBindingImpl.setVariable matches.
 */
package com.pririnex.xiaotu;

/**
 * Ids of the bindable variables. _all (0) stands for every property at once.
 */
public class BR {
  public static final int _all = 0;

  public static final int page = 1;
}
