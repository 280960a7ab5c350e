// Stand-in for the channel's login SDK, which no registry serves: the user that it signs in.
package com.garnorio.ccsdk;

public class SdkUser {
    public final String uid;
    public final String userName;

    public SdkUser(String uid, String userName) {
        this.uid = uid;
        this.userName = userName;
    }
}
