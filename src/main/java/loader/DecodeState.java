/*
 * Four mutable fields, an int index, an int position and two chars, all zero until set.
 */
package loader;

// Guard helper (the guard code of the files that import it calls it). Plain code: it holds no class
// table and decodes nothing; the lookups it is asked for are not carried in this build.
public class DecodeState {
    public int index;
    public int position;
    public char current;
    public char previous;
}
