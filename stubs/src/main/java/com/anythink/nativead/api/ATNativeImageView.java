/*
 * Stand-in for the TopOn ad SDK (see com.anythink.core.api.ATSDK): setImage keeps the url and shows a
 * solid placeholder; nothing is fetched.
 */
package com.anythink.nativead.api;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ATNativeImageView extends ImageView {

    private String imageUrl;

    public ATNativeImageView(Context context) {
        super(context);
    }

    public ATNativeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImage(String url) {
        imageUrl = url;
        setBackgroundColor(Color.rgb(0, 120, 200));
    }
}
