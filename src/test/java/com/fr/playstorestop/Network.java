/*
 * Sets the network state that ConnectivityManager reports on Robolectric's device, through its
 * shadow, so that tests can start offline and then come back online. The state set here lasts for
 * the rest of the test.
 */
package com.fr.playstorestop;

import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Turns the test device's Wi-Fi and mobile data off or mobile data back on. */
final class Network {
    private Network() {
    }

    static void offline() {
        set(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.DISCONNECTED);
        set(ConnectivityManager.TYPE_MOBILE, NetworkInfo.State.DISCONNECTED);
    }

    /**
     * Only mobile data is turned on; Wi-Fi stays as offline left it.
     */
    static void online() {
        set(ConnectivityManager.TYPE_MOBILE, NetworkInfo.State.CONNECTED);
    }

    private static void set(int type, NetworkInfo.State state) {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo.DetailedState detailed = state == NetworkInfo.State.CONNECTED
                ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED;
        // Both the state and the detailed state are set so that the two views of the network
        // agree; 0 is the subtype and true marks the network as available.
        shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(detailed, type, 0, true, state));
    }
}
