/*
 * Decides per class whether access is allowed, blocked or left undecided. Each of the four shared
 * instances blocks a class only when its ClassFilter check matches and otherwise returns
 * INDECISIVE, so callers can chain several restrictions.
 */
package o;

public interface ClassRestriction {
  enum Decision {
    ALLOW,
    INDECISIVE,
    BLOCK_INACCESSIBLE,
    BLOCK_ALL,
  }

  Decision check(Class<?> cls);

   ClassRestriction INACCESSIBLE_A = new ClassRestriction() {
    @Override
      public Decision check(Class<?> cls) {
        // Uses the same filter as ALL_A but reports the narrower BLOCK_INACCESSIBLE decision.
        return ClassFilter.isRestrictedA(cls) ? Decision.BLOCK_INACCESSIBLE : Decision.INDECISIVE;
      }
    };
   ClassRestriction ALL_A = new ClassRestriction() {
    @Override
      public Decision check(Class<?> cls) {
        return ClassFilter.isRestrictedA(cls) ? Decision.BLOCK_ALL : Decision.INDECISIVE;
      }
    };
   ClassRestriction ALL_B = new ClassRestriction() {
      @Override
      public Decision check(Class<?> cls) {
        return ClassFilter.isRestrictedB(cls) ? Decision.BLOCK_ALL : Decision.INDECISIVE;
      }
    };
   ClassRestriction ALL_C = new ClassRestriction() {
      @Override
      public Decision check(Class<?> cls) {
        return ClassFilter.isRestrictedC(cls) ? Decision.BLOCK_ALL : Decision.INDECISIVE;
      }
    };
}
