/*
 * Public-field generic holder for a list page, one item and Params.
 */
package com.ixdera.net.base;

import java.util.List;

public class Response<T> {
    public int total;
    public List<T> rows;
    public T data;
    public Params params;
}
