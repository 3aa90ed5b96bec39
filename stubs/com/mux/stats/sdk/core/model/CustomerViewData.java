// Stand-in for Mux's com.mux.stats.sdk.core.model.CustomerViewData (Mux SDK not served).
package com.mux.stats.sdk.core.model;

public class CustomerViewData {
    private String viewSessionId;

    public void setViewSessionId(String viewSessionId) { this.viewSessionId = viewSessionId; }
    public String getViewSessionId() { return viewSessionId; }
}
