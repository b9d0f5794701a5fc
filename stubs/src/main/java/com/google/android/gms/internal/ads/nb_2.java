// Stand-in for Google Mobile Ads' signal collector (obfuscated name nb_2): a context, its executor, the last signals and the retry state.
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public class nb_2 {
    public Context a;
    public ExecutorService b;
    public y9_2 j;
    public Future k;
    public boolean n;
}
