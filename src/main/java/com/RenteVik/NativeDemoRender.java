/*
 * Renders an ad SDK native ad into one inflated layout that is reused from ad to ad. createView
 * inflates that layout once, sets its background by network type, and detaches it from any old
 * parent so the caller can attach it again. renderAdView then clears every field, takes the
 * express or the self-rendered path, and fills mClickView with the views that should trigger the
 * ad click. The cached view and the click list persist between calls, so render after createView
 * and read getClickView after renderAdView.
 */
package com.RenteVik;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeAdRenderer;
import com.anythink.nativead.api.ATNativeImageView;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.solsavio.game.sdk.R;

import java.util.ArrayList;
import java.util.List;

public class NativeDemoRender implements ATNativeAdRenderer<CustomNativeAd> {

    /**
     * Cached layout, inflated on the first createView and returned by every later call.
     */
    View mDevelopView;
    /**
     * Rebuilt on each render, so it only holds views of the most recent ad.
     */
    List<View> mClickView = new ArrayList<>();
    /**
     * Context that renderAdView uses to create image views; it is separate from the context passed
     * to createView.
     */
    Context mContext;
    int mNetworkType;

    public NativeDemoRender(Context context) {
        mContext = context;
    }


    @Override
    public View createView(Context context, int networkType) {
        // Inflated with no parent, so the root's XML layout params are not applied.
        if (mDevelopView == null) {
            mDevelopView = LayoutInflater.from(context).inflate(R.layout.native_ad_item, null);
        }

        mNetworkType = networkType;
        // Network type 28 gets opaque white. Every other type gets "#00FFFFFF", whose 00 alpha
        // makes it fully transparent.
        if (mNetworkType ==28){
            mDevelopView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }else{
            mDevelopView.setBackgroundColor(Color.parseColor("#00FFFFFF"));
        }
        //need to remove this view from parent
        if (mDevelopView.getParent() != null) {
            ((ViewGroup) mDevelopView.getParent()).removeView(mDevelopView);
        }
        return mDevelopView;
    }

    /**
     * Returns the live list rather than a copy, so the next renderAdView replaces its contents.
     */
    public List<View> getClickView() {
        return mClickView;
    }

    @Override
    public void renderAdView(View view, CustomNativeAd customNativeAd) {
        // Clears first so views from a previous ad stay out of the click list.
        mClickView.clear();
        TextView titleTextView = view.findViewById(R.id.native_ad_title);
        TextView descTextView = view.findViewById(R.id.native_ad_desc);
        TextView callToActionButton = view.findViewById(R.id.native_ad_install_btn);
        TextView adFromTextView = view.findViewById(R.id.native_ad_from);
        FrameLayout mainImageView = view.findViewById(R.id.native_ad_content_image_area);
        FrameLayout iconView = view.findViewById(R.id.native_ad_image);
        ATNativeImageView logoView = view.findViewById(R.id.native_ad_logo);

        // The layout is reused, so stale text, images and child views are wiped before filling.
        // Without this, a field the new ad lacks would keep the old ad's content.
        titleTextView.setText("");
        descTextView.setText("");
        callToActionButton.setText("");
        adFromTextView.setText("");
        mainImageView.removeAllViews();
        iconView.removeAllViews();
        logoView.setImageDrawable(null);

        // Passes the container's current width, which Android reports as 0 until the view has been
        // laid out.
        View mediaView = customNativeAd.getAdMediaView(mainImageView, mainImageView.getWidth());
        // An express ad comes as one ready-made view. Only that view is placed, every other field
        // is hidden, and nothing is added to mClickView. This path uses mediaView without a null
        // check, so an express ad needs one.
        if (customNativeAd.isNativeExpress()) {
            //convert a express native ad view
            titleTextView.setVisibility(View.GONE);
            descTextView.setVisibility(View.GONE);
            callToActionButton.setVisibility(View.GONE);
            logoView.setVisibility(View.GONE);
            iconView.setVisibility(View.GONE);

            // A View can have only one parent, and addView throws IllegalStateException if it
            // already has one.
            if (mediaView.getParent() != null) {
                ((ViewGroup) mediaView.getParent()).removeView(mediaView);
            }
            mainImageView.addView(mediaView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            // Restores visibility, because an express ad rendered earlier into the same layout
            // leaves these views GONE.
            titleTextView.setVisibility(View.VISIBLE);
            descTextView.setVisibility(View.VISIBLE);
            callToActionButton.setVisibility(View.VISIBLE);
            logoView.setVisibility(View.VISIBLE);
            iconView.setVisibility(View.VISIBLE);
            View iconViewFromTopOn = customNativeAd.getAdIconView();
            ATNativeImageView iconImageView = new ATNativeImageView(mContext);

            // If the SDK gives no icon view, the icon URL is loaded into a new image view and that
            // view becomes clickable. An icon view from the SDK is added as is, without joining
            // the click list.
            if (iconViewFromTopOn == null) {
                iconView.addView(iconImageView);
                iconImageView.setImage(customNativeAd.getIconImageUrl());
                mClickView.add(iconImageView);
            } else {
                iconView.addView(iconViewFromTopOn);
            }

            // Sets the logo only for a non-empty URL. Otherwise it stays blank from the reset
            // above.
            if (!TextUtils.isEmpty(customNativeAd.getAdChoiceIconUrl())) {
                logoView.setImage(customNativeAd.getAdChoiceIconUrl());
            }

            if (mediaView != null) {

                if (mediaView.getParent() != null) {
                    ((ViewGroup) mediaView.getParent()).removeView(mediaView);
                }
                mainImageView.addView(mediaView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            } else {
                // If there is no media view, the main image URL is loaded into a full-size image
                // view, and that view is clickable.
                ATNativeImageView imageView = new ATNativeImageView(mContext);
                imageView.setImage(customNativeAd.getMainImageUrl());
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                imageView.setLayoutParams(layoutParams);
                mainImageView.addView(imageView, layoutParams);
                mClickView.add(imageView);
            }

            titleTextView.setText(customNativeAd.getTitle());
            descTextView.setText(customNativeAd.getDescriptionText());
            callToActionButton.setText(customNativeAd.getCallToActionText());
            // The source label is shown only when non-empty; otherwise its row is hidden.
            if (!TextUtils.isEmpty(customNativeAd.getAdFrom())) {
                adFromTextView.setText(customNativeAd.getAdFrom() != null ? customNativeAd.getAdFrom() : "");
                adFromTextView.setVisibility(View.VISIBLE);
            } else {
                adFromTextView.setVisibility(View.GONE);
            }

            //the view that can be clicked
            mClickView.add(titleTextView);
            mClickView.add(descTextView);
            mClickView.add(callToActionButton);
        }
    }
}
