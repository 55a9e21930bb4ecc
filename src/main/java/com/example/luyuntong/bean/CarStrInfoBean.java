package com.example.luyuntong.bean;

/**
 * One plate prefix in the add-vehicle dialog's grid, with whether it is the chosen one.
 */
public class CarStrInfoBean {
    private String name;
    private boolean selected;

    /**
     * The name is fixed at construction; only the selection can change later.
     */
    public CarStrInfoBean(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
