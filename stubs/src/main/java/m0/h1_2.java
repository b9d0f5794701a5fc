// Stand-in for UMP's consent info request (obfuscated name m0.h1_2): no consent server is reachable, so it reports nothing.
package m0;

import android.app.Activity;

import consent.ConsentSuccessListener;

import errors.ConsentFailureListener;

public final class h1_2 implements Runnable {
    public h1_2(g2.l_2 runner, Activity activity, c7.b_2 parameters, ConsentSuccessListener success,
            ConsentFailureListener failure, int kind) {
    }

    @Override
    public void run() {
    }
}
