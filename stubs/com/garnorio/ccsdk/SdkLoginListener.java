// Stand-in for the channel's login SDK, which no registry serves.
package com.garnorio.ccsdk;

public interface SdkLoginListener {
    void onLoginSuccess(SdkUser user);

    void onLoginFail(String message);

    void onLoginCancel();
}
