/*
 * Package-private element factory that declares no members of its own.
 */
package o;

final class CLParser implements ElementFactory {
}
