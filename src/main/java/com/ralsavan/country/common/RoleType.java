/*
 * Order query roles, each with an integer code from getRoleType: BUYER is 1 and AMP_AGENT is 2.
 */
package com.ralsavan.country.common;

/**
 * 查询订单时的角色：买家/AMP代理
 */
public enum RoleType {
    BUYER(1),
    AMP_AGENT(2);

    private final int roleType;

    RoleType(int roleType) {
        this.roleType = roleType;
    }

    public int getRoleType() {
        return roleType;
    }
}
