/*
 * A checked exception with a fixed message that callers must declare or handle.
 */
package pl.obvolor.player.exceptions;

/**
 * Protected content is refused on a rooted device.
 */
public class DeviceRootedException extends Exception {
    public DeviceRootedException() {
        super("device is rooted");
    }
}
