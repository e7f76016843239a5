// Stand-in for Google's User Messaging Platform (consent), which no registry serves: only the members this app calls, doing nothing visible.
package com.google.android.ump;

public class UserMessagingPlatform {
    public static ConsentInformation getConsentInformation(android.content.Context context) {
        return new ConsentInformation();
    }
}
