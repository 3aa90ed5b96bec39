/*
 * List of builders that reports whether another element fits under its size cap.
 */
package o;

import java.util.ArrayList;

/**
 * {@link ArrayList} with a maximum {@link #size()}.
 */
public class Int64ValueList extends ArrayList<Int64ValueBuilder> {
  private final int maxSize;

  Int64ValueList(int initialCapacity, int maxSize) {
    super(initialCapacity);
    this.maxSize = maxSize;
  }

  public static Int64ValueList create() {
    // With maxSize 0, hasRoom is false even when the list is empty.
    return new Int64ValueList(0, 0);
  }

  boolean hasRoom() {
    return size() < maxSize;
  }
}
