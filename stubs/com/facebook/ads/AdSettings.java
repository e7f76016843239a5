// Stand-in for Facebook Audience Network, which no registry serves: only the members this app calls, doing nothing visible.
package com.facebook.ads;

public class AdSettings {
    public static void setDataProcessingOptions(String[] options) {
    }
}
