/*
 * Withdrawal methods, each pairing the API type code with an English display label.
 */
package com.ralsavan.country.common;

/**
 * 提现方式：withdrawType为接口的类型码（0现金 1 M-Pesa 2银行 3支票）
 */
public enum WithdrawType {
    CASH(0, "Cash"),
    M_PESA(1, "M-Pesa"),
    BANK(2, "Bank"),
    CHECK(3, "Check");

    private final int withdrawType;
    /**
     * getName returns this label, while the inherited name() still returns the constant name; for
     * example, M_PESA.name() is "M_PESA" but getName() is "M-Pesa".
     */
    private final String name;

    WithdrawType(int withdrawType, String name) {
        this.withdrawType = withdrawType;
        this.name = name;
    }

    public int getWithdrawType() {
        return withdrawType;
    }

    public String getName() {
        return name;
    }
}
