/*
 * Abstract helper base that fixes describeContents to always return zero.
 */
package o;

public  abstract class GuidelineBase implements Helper {

  @Override
  final public int describeContents() {
    return 0;
  }
}
