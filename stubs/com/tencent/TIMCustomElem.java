// Stand-in for the old Tencent IM SDK (com.tencent.TIM*): no server; conversations and messages
// are kept in memory for this run (see TIMManager).
package com.tencent;

public class TIMCustomElem extends TIMElem {
    private byte[] data = new byte[0];
    private String desc = "";

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.Custom;
    }
}
