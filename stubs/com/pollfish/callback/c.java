// Stand-in for the Pollfish survey SDK, which no registry serves: only the members this app calls.
package com.pollfish.callback;

/** Told when the user completes a survey. */
public interface c {
    void a();
}
