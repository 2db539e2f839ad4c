package com.obvadex.base.viewmodel;

/**
 * A view model that an MvvmBaseActivity or MvvmLazyFragment binds to its layout.
 */
public interface IMvvmBaseViewModel {
}
