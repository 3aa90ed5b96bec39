/*
 * Assigns integer ids to data-binding variable names so bindings are notified by number, not by
 * string; id 0, _all, stands for every property.
 */
package pl.draribex.lib.redgalaxyplayer;

public class BR {
  public static final int _all = 0;

  public static final int bgImgUri = 1;

  public static final int bookmarkTimeSec = 2;

  public static final int data = 3;

  public static final int dialog = 4;

  public static final int f = 5;

  public static final int item = 6;

  public static final int timeToReactRemaining = 7;

  public static final int uiModel = 8;

  public static final int viewModel = 9;
}
