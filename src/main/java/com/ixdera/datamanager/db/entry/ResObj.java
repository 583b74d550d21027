/*
 * Wraps one String flag, isRepeat, stored and returned as given, null until set.
 */
package com.ixdera.datamanager.db.entry;

import java.io.Serializable;

public class ResObj implements Serializable {

    private String isRepeat;

    public String getIsRepeat() {
        return isRepeat;
    }

    public void setIsRepeat(String isRepeat) {
        this.isRepeat = isRepeat;
    }
}
