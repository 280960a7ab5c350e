/*
 * Fixed role data, all set in the constructor and read through getters. SDKPaybase.enterGame
 * stores it as mRoleBean so that later channel calls can use it.
 */
package com.android.sdk.port;

/**
 * The role that the player entered the game with.
 */
public class RoleBean {

    /**
     * Kept as text. The channel tests expect it to be submitted as an int, with 1 sent for an
     * empty or non-digit id.
     */
    private final String serverId;
    private final String serverName;
    private final String roleId;
    private final String roleName;

    public RoleBean(String serverId, String serverName, String roleId, String roleName) {
        this.serverId = serverId;
        this.serverName = serverName;
        this.roleId = roleId;
        this.roleName = roleName;
    }

    public String getServerId() {
        return serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }
}
