// Stand-in for the AppLovin SDK, which no registry serves: only the members this app calls, doing nothing visible.
package com.applovin.mediation;

public interface MaxAdRevenueListener {
}
