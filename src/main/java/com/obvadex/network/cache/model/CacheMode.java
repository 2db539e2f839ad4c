package com.obvadex.network.cache.model;

/**
 * How a request uses the response cache. NO_CACHE: always from the network, nothing stored.
 */
public enum CacheMode {
    NO_CACHE
}
