package com.solsavio.mobile.utils;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The pool every server call runs on, off the UI thread.
 */
public class SolsaVioThreadManager {

    public static final Executor THREAD_POOL_EXECUTOR = Executors.newCachedThreadPool();
}
