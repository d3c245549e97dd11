// Stand-in for the Xiaomi game-centre SDK's purchase, as PaySdk fills it.
package com.xiaomi.gamecenter.sdk.entry;

public class MiBuyInfo {
    private String cpOrderId;
    private String productCode;
    private String cpUserInfo;
    private int count;

    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setCpUserInfo(String cpUserInfo) {
        this.cpUserInfo = cpUserInfo;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public String toString() {
        return "order " + cpOrderId + ", product " + productCode + ", count " + count + ", " + cpUserInfo;
    }
}
