/* Stand-in for the TopOn ad SDK (see com.anythink.core.api.ATSDK): the content of a filled native ad. */
package com.anythink.nativead.unitgroup.api;

import android.view.View;
import android.view.ViewGroup;

public class CustomNativeAd {

    private final String placementId;

    public CustomNativeAd(String placementId) {
        this.placementId = placementId;
    }

    public String getTitle() {
        return "AD " + placementId;
    }

    public String getDescriptionText() {
        return "Advertisement for placement " + placementId;
    }

    public String getCallToActionText() {
        return "Open";
    }

    public String getAdFrom() {
        return "Ad network";
    }

    public String getIconImageUrl() {
        return "https://ads.invalid/" + placementId + "/icon.png";
    }

    public String getMainImageUrl() {
        return "https://ads.invalid/" + placementId + "/main.png";
    }

    public String getAdChoiceIconUrl() {
        return null;
    }

    /** No video or express view in the stand-in: the renderer shows the main image instead. */
    public View getAdMediaView(ViewGroup parent, int width) {
        return null;
    }

    public View getAdIconView() {
        return null;
    }

    public boolean isNativeExpress() {
        return false;
    }
}
