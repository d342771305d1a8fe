// Stand-in for Vungle: the initialisation callback.
package com.vungle.ads;

public interface InitializationListener {
    void onSuccess();
}
