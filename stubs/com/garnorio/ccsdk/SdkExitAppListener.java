// Stand-in for the channel's SDK, which no registry serves.
package com.garnorio.ccsdk;

public interface SdkExitAppListener {
    void onExitApp();
}
