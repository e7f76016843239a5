// Stand-in for Unity Ads and Unity Mediation's initialisation, which no registry serves: only the members this app calls, doing nothing visible.
package com.unity3d.mediation;

public class UnityMediation {
    public static void initialize(InitializationConfiguration configuration) {
    }
}
