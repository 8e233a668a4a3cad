/*
 * Mutable holder of the role report that GrConnectSDK.submitExtendData sends to the server on its
 * thread pool. Every text field stays null until set, and the role level is kept as text rather
 * than a number.
 */
package com.solsavio.game.sdk;

/**
 * 角色数据: what the game reports about the player's role.
 */
public class GRUserExtraData {

    /**
     * The kind of report, as a plain int with no range check; 0 until set.
     */
    private int dataType;
    private String roleId;
    private String roleName;
    private String roleLevel;
    private String serverName;

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }
}
