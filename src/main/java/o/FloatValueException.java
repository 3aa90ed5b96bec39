/*
 * Checked I/O exception type with no added fields or messages.
 */
package o;

import java.io.IOException;

public final class FloatValueException extends IOException {
}
