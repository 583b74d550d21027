/*
 * Carries four String values about an item unit as a serializable bean with paired getters and
 * setters and no checks, so null or any text is stored and returned unchanged.
 */
package com.ixdera.datamanager.db.entry;

import java.io.Serializable;

/**
 * Only the implicit no-argument constructor exists, so every field starts null; with no declared
 * serialVersionUID, changing the fields changes the computed one.
 */
public class ItemUnitCreat implements Serializable{

    private String itemUnit;
    private String itemUnitConVersion;
    private String isEnabled;
    private String itemUnitMain;

    public String getItemUnit() {
        return itemUnit;
    }

    public void setItemUnit(String itemUnit) {
        this.itemUnit = itemUnit;
    }

    public String getItemUnitConVersion() {
        return itemUnitConVersion;
    }

    public void setItemUnitConVersion(String itemUnitConVersion) {
        this.itemUnitConVersion = itemUnitConVersion;
    }

    public String getIsEnabled() {
        return isEnabled;
    }

    public void setIsEnabled(String isEnabled) {
        this.isEnabled = isEnabled;
    }

    public String getItemUnitMain() {
        return itemUnitMain;
    }

    public void setItemUnitMain(String itemUnitMain) {
        this.itemUnitMain = itemUnitMain;
    }
}
