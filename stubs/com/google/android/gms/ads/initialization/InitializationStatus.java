// Stand-in for the AdMob SDK's InitializationStatus: the screens read nothing from it.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
