/*
 * Three public int fields with no behaviour. prepareKeys leaves the array untouched and scramble
 * returns its argument unchanged.
 */
package protection;

// Guard helper (the guard code of the files that import it calls it). Plain code: it holds no class
// table and decodes nothing; the lookups it is asked for are not carried in this build.
public class CipherBlock {
    public int index;
    public int left;
    public int right;
    public static void prepareKeys(int[] keys) {
    }
    public static int scramble(int value) {
        return value;
    }
}
