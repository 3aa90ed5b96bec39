/*
 * A mutable pair of an int index and a char value, both zero until set.
 */
package common;

// Guard helper (the guard code of the files that import it calls it). Plain code: it holds no class
// table and decodes nothing; the lookups it is asked for are not carried in this build.
public class DecoderState {
    public int index;
    public char value;
}
