/*
 * Dialog button handler on the maps detail screen that tries to open the target game package. It
 * checks that the package is installed, then that it is enabled. It either starts the package's
 * launch intent or toasts the reason it cannot. The detail activity is finished after whichever
 * branch runs.
 */
package com.ixlalia.modboats.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.widget.Toast;

public final class LaunchMinecraftListener implements DialogInterface.OnClickListener {
    public final DetailMapsActivity activity;

    public LaunchMinecraftListener(DetailMapsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Context context = this.activity;
        int ignored = DetailMapsActivity.ZERO;
        // Acts as an installed flag: it stays 1 unless the package lookup below throws
        // NameNotFoundException.
        int i = 1;

        PackageManager packageManager = context.getPackageManager();
        try {
            packageManager.getPackageInfo("com.mojang.minecraftpe", 1);
        } catch (PackageManager.NameNotFoundException e) {
            i = 0;
        }
        if (i != 0) {
            // Stays false if the second lookup throws, so that case is reported as not enabled.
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
                context.startActivity(context.getPackageManager().getLaunchIntentForPackage("com.mojang.minecraftpe"));
            } else {
                Toast.makeText(context, "Minecraft app is not enabled.", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(context, "Minecraft app is not installed.", Toast.LENGTH_SHORT).show();
        }
        // Runs after the launch or either toast, so the screen closes whatever the outcome.
        this.activity.finish();
    }
}
