/*
 * Forwards each state change to an accessor looked up once by the target's class, which applies
 * the key and event to the target.
 */
package o;

@Deprecated
class RowStateListener implements StateListener {

  private final Object target;
  private final AccessorCache.Accessor accessor;

  RowStateListener(final Object target) {
    this.target = target;
    this.accessor = AccessorCache.Accessor.get(target.getClass());
  }

  @Override
  public void onStateChanged(final LookupKey key, StateChange.Event creation) {
    accessor.update(key, creation, target);
  }
}
