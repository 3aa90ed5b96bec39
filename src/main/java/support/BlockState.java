/*
 * Three public int fields with no behaviour. expandKeys leaves the array untouched and substitute
 * returns its argument unchanged.
 */
package support;

// Guard helper (the guard code of the files that import it calls it). Plain code: it holds no class
// table and decodes nothing; the lookups it is asked for are not carried in this build.
public class BlockState {
    public int position;
    public int left;
    public int right;
    public static void expandKeys(int[] keys) {
    }
    public static int substitute(int value) {
        return value;
    }
}
