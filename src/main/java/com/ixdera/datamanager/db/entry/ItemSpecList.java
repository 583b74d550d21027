/*
 * Groups one specification name with its enabled flag and its list of values. The setter stores
 * the list reference as given and the getter returns it, so caller and object share one list. The
 * list is null until it is set.
 */
package com.ixdera.datamanager.db.entry;

import java.io.Serializable;
import java.util.List;

/**
 * 一个规格（如颜色）及其规格值列表
 */
public class ItemSpecList implements Serializable {
    private static final long serialVersionUID = 1L;

    private String spec;   //规格名称
    private String isEnabled;   //启用标识
    private List<ItemSpec> itemSpecs;   //规格值

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public void setIsEnabled(String isEnabled) {
        this.isEnabled = isEnabled;
    }

    public List<ItemSpec> getItemSpecs() {
        return itemSpecs;
    }

    public void setItemSpecs(List<ItemSpec> itemSpecs) {
        this.itemSpecs = itemSpecs;
    }
}
