package com.solsavio.mobile.utils;

import android.Manifest;

public class Constants {

    /** The permissions the SDK asks for before it inits. */
    public static final String[] SOLSAVIO_PERMISSIONS = new String[]{
            Manifest.permission.READ_PHONE_STATE
    };
}
