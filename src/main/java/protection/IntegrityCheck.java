/*
 * run ignores all four arguments and always throws UnsupportedOperationException, so a caller gets
 * no array back.
 */
package protection;

// Guard helper (the guard code of the files that import it calls it). Plain code: it holds no class
// table and decodes nothing; the lookups it is asked for are not carried in this build.
public final class IntegrityCheck {
    public static Object[] run(int token, int flags, Object target, int salt) {
        throw new UnsupportedOperationException("no check table in this build");
    }
}
