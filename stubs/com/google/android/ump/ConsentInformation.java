// Stand-in for Google's User Messaging Platform (consent), which no registry serves: only the members this app calls, doing nothing visible.
package com.google.android.ump;

public class ConsentInformation {
    public interface OnConsentInfoUpdateSuccessListener {
    }

    public interface OnConsentInfoUpdateFailureListener {
    }

    /**
     * Neither listener is ever called, unlike UMP.
     */
    public void requestConsentInfoUpdate(android.app.Activity activity, ConsentRequestParameters parameters,
                                         OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
    }
}
