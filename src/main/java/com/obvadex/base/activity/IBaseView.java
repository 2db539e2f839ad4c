package com.obvadex.base.activity;

/**
 * The page side of an MVVM pair: what a view model may hold as its view.
 */
public interface IBaseView {
}
