// Stand-in for Firebase App Check: the provider-factory type installAppCheckProviderFactory takes.
package com.google.firebase.appcheck;

public interface AppCheckProviderFactory {
}
