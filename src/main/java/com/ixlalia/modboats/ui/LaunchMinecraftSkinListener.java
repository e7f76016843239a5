/*
 * Same launch flow as the maps variant, bound to the skin detail screen. It confirms the target
 * package is installed, then enabled, then starts its launch intent. Otherwise it shows a toast
 * naming the reason, and it finishes the skin activity at the end.
 */
package com.ixlalia.modboats.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.widget.Toast;

public final class LaunchMinecraftSkinListener implements DialogInterface.OnClickListener {
    public final DetailSkinActivity activity;

    public LaunchMinecraftSkinListener(DetailSkinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Context context = this.activity;
        int ignored = DetailSkinActivity.initialValue;
        // A value of 1 means installed; it is set to 0 when getPackageInfo throws
        // NameNotFoundException.
        int i = 1;

        PackageManager packageManager = context.getPackageManager();
        try {
            packageManager.getPackageInfo("com.mojang.minecraftpe", 1);
        } catch (PackageManager.NameNotFoundException e) {
            i = 0;
        }
        if (i != 0) {
            // The default false covers both a failed lookup and a null ApplicationInfo.
            boolean enabled = false;
            try {
                ApplicationInfo launchIntentForPackage = context.getPackageManager().getApplicationInfo("com.mojang.minecraftpe", 0);
                if (launchIntentForPackage != null) {
                    enabled = launchIntentForPackage.enabled;
                }
            } catch (PackageManager.NameNotFoundException e2) {
                e2.printStackTrace();
            }
            if (enabled) {
                // Reached only when the package is both installed and enabled; the launch intent
                // comes from the package manager.
                context.startActivity(context.getPackageManager().getLaunchIntentForPackage("com.mojang.minecraftpe"));
            } else {
                Toast.makeText(context, "Minecraft app is not enabled.", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(context, "Minecraft app is not installed.", Toast.LENGTH_SHORT).show();
        }
        // Reached after whichever branch ran, so the skin screen closes even after a successful
        // launch.
        this.activity.finish();
    }
}
