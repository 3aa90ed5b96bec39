/*
 * Assigns consecutive integer identifiers, from 0 to 9, to named properties, so that other code
 * can refer to each property by a constant.
 */
package pl.prilatro.obvolor.portal;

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
