// Stand-in for StartApp's Ad (com.startapp.sdk.adsbase.Ad), a parameter type of the display listener.
package com.startapp.sdk.adsbase;

public class Ad {
}
