// Stand-in for Vungle: a banner size (only the type is used).
package com.vungle.ads;

public class VungleAdSize {
}
