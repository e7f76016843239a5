// Stand-in for the Pollfish survey SDK, which no registry serves: only the members this app calls.
package com.pollfish.callback;

/** Told when a survey is received. */
public interface e {
    void a();
}
