// Stand-in for UMP's ConsentRequestParameters and its Builder (obfuscated name c7.b_2, merged): a holds tagForUnderAgeOfConsent.
package c7;

public final class b_2 {
    public boolean a;

    public b_2() {
    }

    public b_2(b_2 builder) {
        this.a = builder.a;
    }
}
