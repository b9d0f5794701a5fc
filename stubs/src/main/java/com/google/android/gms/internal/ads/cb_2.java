// Stand-in for a Google Mobile Ads checked exception (obfuscated name cb_2): ad data could not be added to a URL.
package com.google.android.gms.internal.ads;

public class cb_2 extends Exception {
    public cb_2(String message) {
        super(message);
    }
}
