/*
 * Exception with no message or cause; its type alone is the signal.
 */
package pl.draribex.foapp.data.exception

class LockedDeviceException: Exception()
