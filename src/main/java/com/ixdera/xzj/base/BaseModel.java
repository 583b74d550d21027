/*
 * Empty default IModel; onDestory releases nothing unless a subclass overrides it.
 */
package com.ixdera.xzj.base;

public class BaseModel implements IModel {
    @Override
    public void onDestory() {

    }
}
