// Stands in for: carbon.behavior.HeightBehavior of the Carbon UI library (not served by any registry).
package carbon.behavior;

/**
 * The project calls only a guard-check entry under this name, a member real Carbon does not have.
 * Plain code: no check table is carried in this build, so the check is not answered.
 */
public class HeightBehavior {
    public static Object[] coroutineCreation$331c04(int token, int flags, Object target, int salt) {
        throw new UnsupportedOperationException("no check table in this build");
    }
}
