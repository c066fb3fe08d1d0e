package com.cynolix.smart.utils;

public class ActionData {
    private String action;
    private String data;
    private byte[] value;
    private String address;
    private int intValue;

    public String getAction() { return action; }

    public void setAction(String action) { this.action = action; }

    public String getData() { return data; }

    public void setData(String data) { this.data = data; }

    public byte[] getValue() { return value; }

    public void setValue(byte[] value) { this.value = value; }

    public String getAddress() { return address; }

    public void setAddress(String address) { this.address = address; }

    public int getIntValue() { return intValue; }

    public void setIntValue(int intValue) { this.intValue = intValue; }
}
