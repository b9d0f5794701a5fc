// Stand-in for Google Mobile Ads' collected device signals (obfuscated name y9_2); no SDK runs, so they are empty.
package com.google.android.gms.internal.ads;

public class y9_2 {
    /** Whether an advertising id is present. */
    public boolean f0() {
        return false;
    }

    /** The advertising id hash. */
    public String u0() {
        return "";
    }

    /** Whether the ad-id status is known. */
    public boolean g0() {
        return false;
    }

    /** The attestation part. */
    public Attestation s0() {
        return new Attestation();
    }

    public static class Attestation {
        public boolean y() {
            return false;
        }

        public long v() {
            return -2L;
        }
    }
}
