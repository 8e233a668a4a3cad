package com.solsavio.mobile.base;

import com.solsavio.game.sdk.R;

/**
 * The SDK's resource ids that GrAPI reads.
 */
public class GrR {

    public static final class string {
        public static final int gr_network_error = R.string.gr_network_error;
    }
}
