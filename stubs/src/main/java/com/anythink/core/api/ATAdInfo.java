/* Stand-in for the TopOn ad SDK's show information (see ATSDK). */
package com.anythink.core.api;

import java.util.UUID;

public class ATAdInfo {

    private final String placementId;
    private final String showId;
    private final double ecpm;

    public ATAdInfo(String placementId) {
        this.placementId = placementId;
        this.showId = UUID.randomUUID().toString();
        // Fixed per placement from its hash, not a network-reported price.
        this.ecpm = Math.abs(placementId.hashCode() % 1000) / 100.0;
    }

    public String getShowId() {
        return showId;
    }

    public double getEcpm() {
        return ecpm;
    }

    @Override
    public String toString() {
        return "ATAdInfo{placementId=" + placementId + ", showId=" + showId + ", ecpm=" + ecpm + "}";
    }
}
