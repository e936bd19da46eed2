/*
 * Ping kinds, each with its lifetime in milliseconds; all four last 5000 ms.
 */
package net.aldeno.pingit.ping;

public enum PingType {
    GENERIC(5000), DANGER(5000), MINE(5000), LOOK(5000);

    private final long lifetimeMs;

    PingType(long lifetimeMs) {
        this.lifetimeMs = lifetimeMs;
    }

    public long getLifetimeMs() {
        return lifetimeMs;
    }
}
