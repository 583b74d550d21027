/*
 * Retrofit service interface that RestService's factory methods create proxies for. It declares no
 * endpoints.
 */
package com.ixdera.xzj.net.base;

public interface RestApi {
}
