// Stand-in for the channel's pay SDK, which no registry serves.
package com.garnorio.ccsdk;

public interface SdkPayListener {
    void onPayResult(int status, String tn, String money);
}
