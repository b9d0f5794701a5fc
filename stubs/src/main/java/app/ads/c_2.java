// Stand-in for an ads SDK value type (obfuscated name app.ads.c_2), only a constructor parameter of AdController.
package app.ads;

public final class c_2 {
}
