// Stand-in for Mux's com.mux.stats.sdk.muxstats.MuxErrorException (Mux SDK not served).
package com.mux.stats.sdk.muxstats;

public class MuxErrorException extends Exception {
    private final int code;

    public MuxErrorException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
