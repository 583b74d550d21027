/*
 * Stand-in for the XRefreshView library's header callback, which no registry here serves: the
 * calls XRefreshView makes on a custom header view while it is pulled, refreshing and finishing.
 */
package com.andview.refreshview.callback;

public interface IHeaderCallBack {

    /** Pulled less than the header height: releasing now cancels. */
    void onStateNormal();

    /** Pulled past the header height: releasing now refreshes. */
    void onStateReady();

    void onStateRefreshing();

    void onStateFinish(boolean success);

    /**
     * @param headerMovePercent how far the header is pulled, as a fraction of its height
     * @param offsetY           the header's current offset in pixels
     * @param deltaY            the change of offset since the last call
     */
    void onHeaderMove(double headerMovePercent, int offsetY, int deltaY);

    /** Time of the last refresh, in milliseconds since the epoch. */
    void setRefreshTime(long lastRefreshTime);

    void hide();

    void show();

    int getHeaderHeight();
}
