/*
 * One mutable int position, zero until set, with no bounds checking.
 */
package o;

// Guard helper (the guard code of the files that import it calls it). Plain code: a position the
// guard loop advances; it decodes nothing.
public class Cursor {
    public int position;
}
