package com.selvovel.rokcatalog.followus;

import android.content.pm.PackageInfo;

/**
 * Implemented by FollowUsFragment. getPackageInfo can return null.
 */
public interface FollowUsView {
    public PackageInfo getPackageInfo();

    void setAppVersion();

    /**
     * To start email intent to mail opinion
     */
    void startEmailActivity();
}
