// Stand-in for the channel's login SDK, which no registry serves.
package com.garnorio.ccsdk;

public interface SdkLogoutListener {
    void onLoginOut();
}
