// Stand-in for Vungle: ad settings.
package com.vungle.ads;

public class AdConfig {
}
