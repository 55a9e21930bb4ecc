/*
 * Both checks look for the same package name. isInstallWX asks for that single package and treats
 * NameNotFoundException as absent, while isWeixinAvilible scans the whole installed list.
 */
package com.example.luyuntong.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Whether the WeChat app is installed, asked of the PackageManager in two ways.
 */
public class PlatformUtils {
    private static final String WX_PACKAGE = "com.tencent.mm";

    public static boolean isInstallWX(Context context) {
        try {
            // Flags 0 asks for no extra package details, because only whether the package exists
            // matters.
            context.getPackageManager().getPackageInfo(WX_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isWeixinAvilible(Context context) {
        for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
            if (WX_PACKAGE.equals(info.packageName)) {
                return true;
            }
        }
        return false;
    }
}
