/*
 * Model contract with one teardown hook, onDestory, for releasing held resources.
 */
package com.ixdera.xzj.base;

/**
 * model
 *
 */

public interface IModel
{

    void onDestory();
}
