package com.obvadex.common.contract;

/**
 * The app's public configuration.
 */
public class PublicConfigBean extends BaseCustomViewModel {
}
