// Stand-in for UMP's consent form presenter (obfuscated name x5.h_2): no form can be shown, so a() does nothing.
package x5;

import app.ads.AdToggleCallback;

import consent.ConsentSuccessListener;

public final class h_2 {
    public void a(ConsentSuccessListener dismissListener, AdToggleCallback errorListener) {
    }
}
