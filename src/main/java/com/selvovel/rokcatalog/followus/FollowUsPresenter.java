package com.selvovel.rokcatalog.followus;

import android.os.Build;

/**
 * Presenter of the Follow Us screen. It gives the device details that the feedback mail carries.
 */
public class FollowUsPresenter {

    FollowUsView mView;

    public FollowUsPresenter(FollowUsView mView) {
        this.mView = mView;
    }

    /**
     * The Android release of the device, e.g. "14".
     */
    public String getAndroidVersion() {
        return Build.VERSION.RELEASE;
    }
}
