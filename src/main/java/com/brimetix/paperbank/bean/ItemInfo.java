/*
 * Holds a name, a code and an int quantity with no checks, so a negative quantity is stored as
 * given.
 */
package com.brimetix.paperbank.bean;

/**
 * Does not implement Serializable, so Java serialization of an object holding it fails with
 * NotSerializableException.
 */
public class ItemInfo {
    private String name;
    private String code;
    private int quantity;

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getName() {
        return name;
    }

    public int getQuantity() {
        return quantity;
    }


    public String getCode() {
        return code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
