// Stand-in for AdMob's AdRequest (n4) and its Builder; it carries nothing.
package n4;

public class AdRequest {
    public AdRequest(Builder builder) {
    }

    public static class Builder {
    }
}
