package com.selvovel.rokcatalog.rokUtil;

/**
 * Holds the view that a presenter reports to. It is null until attachView and again after
 * detachView, so callbacks that may arrive late test it first.
 */
public abstract class BasePresenter<V> {
    protected V mView;

    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
    }
}
