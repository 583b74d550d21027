/*
 * Holds one home-screen menu entry: icon resource, label, target screen class, a type code and a
 * visibility flag, all fixed by the constructor. Only the icon and the visibility flag can change
 * afterwards through setters. The class is Serializable, so a whole entry can be stored or passed
 * as one object.
 */
package com.ixdera.datamanager.db.entry;

import java.io.Serializable;

/**
 * 首页功能菜单。type 为 0 时直接打开 className；100000 采购、200000 销售、400000 出入库
 */
public class AppMenu implements Serializable {
    /**
     * A fixed version id keeps saved entries loadable only while field changes stay
     * serialization-compatible.
     */
    private static final long serialVersionUID = 1L;

    private int srcId;   //图标资源id
    private String name;   //菜单名称
    private Class<?> className;   //要打开的界面，可为null
    private int type;
    private boolean visible;   //是否显示在首页

    public AppMenu(int srcId, String name, Class<?> className, int type, boolean visible) {
        this.srcId = srcId;
        this.name = name;
        this.className = className;
        this.type = type;
        this.visible = visible;
    }

    public int getSrcId() {
        return srcId;
    }

    public void setSrcId(int srcId) {
        this.srcId = srcId;
    }

    public String getName() {
        return name;
    }

    public Class<?> getClassName() {
        return className;
    }

    public int getType() {
        return type;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
