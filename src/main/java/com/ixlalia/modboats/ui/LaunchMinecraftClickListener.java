/*
 * Handles the install dialog's "Open" button by looking up the com.mojang.minecraftpe package. If
 * the package is installed and enabled, it starts that package's launch intent. If not, it shows a
 * short toast naming the check that failed. In every case it then finishes the activity it was
 * given.
 */
package com.ixlalia.modboats.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.widget.Toast;

public final class LaunchMinecraftClickListener implements DialogInterface.OnClickListener {
    public final DetailBehaviorActivity activity;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        final Context context = activity;

        Context mContext = context;
        PackageManager pm = mContext.getPackageManager();
        boolean app_installed = false;

        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, so reaching
            // the next line proves it is installed; the returned info is not used.
            pm.getPackageInfo("com.mojang.minecraftpe", PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }

        if (app_installed) {
            boolean MinecraftEnabled = false;
            try {
                // A second lookup reads ApplicationInfo.enabled; if this lookup throws, the flag
                // stays false and the "not enabled" toast is shown.
                ApplicationInfo ai = context.getPackageManager().getApplicationInfo("com.mojang.minecraftpe", 0);

                //check if enabled or not
                MinecraftEnabled = ai != null ? ai.enabled : false;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            if (MinecraftEnabled) {
                // Uses the launch intent that the package manager reports for the package.
                Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.mojang.minecraftpe");
                context.startActivity(intent);
            } else
                Toast.makeText(mContext, "Minecraft app is not enabled.", Toast.LENGTH_SHORT).show();
        } else
            Toast.makeText(mContext, "Minecraft app is not installed.", Toast.LENGTH_SHORT).show();
        // This runs after all three branches, so the screen closes even when only a toast was
        // shown.
        activity.finish();
    }

    public LaunchMinecraftClickListener(DetailBehaviorActivity activity) {
        this.activity = activity;
    }
}
