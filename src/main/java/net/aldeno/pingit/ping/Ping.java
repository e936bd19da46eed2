/*
 * Holds one ping: an unchanging world position, owner, type, creation time and lifetime, plus
 * mutable screen coordinates and a visibility flag. The renderer rewrites those screen fields each
 * frame and reads them back when drawing. Expiry is measured against wall-clock milliseconds.
 */
package net.aldeno.pingit.ping;

import java.util.UUID;

import net.minecraft.class_243;

public class Ping {
    private final class_243 position;
    private final UUID owner;
    private final PingType type;
    private final long createdAt;
    private final long lifetimeMs;


    /**
     * Screen fields start at 0,0 and not visible until setScreenData is first called.
     */
    private float screenX;
    private float screenY;
    private boolean isVisible;

    public Ping(class_243 position, UUID owner, PingType type) {
        // Starts the clock now and takes the lifetime from the type, which is 5000 ms for every
        // type.
        this(position, owner, type, System.currentTimeMillis(), type.getLifetimeMs());
    }

    public Ping(class_243 position, UUID owner, PingType type, long createdAt, long lifetimeMs) {
        this.position = position;
        this.owner = owner;
        this.type = type;
        this.createdAt = createdAt;
        this.lifetimeMs = lifetimeMs;
    }

    public class_243 getPosition() {
        return position;
    }

    public UUID getOwner() {
        return owner;
    }

    public PingType getType() {
        return type;
    }

    public boolean isExpired() {
        // Expires once elapsed time reaches the lifetime: created at t with 5000 ms, it is expired
        // from t+5000 on.
        return System.currentTimeMillis() - createdAt >= lifetimeMs;
    }

    public void setScreenData(float x, float y, boolean visible) {
        this.screenX = x;
        this.screenY = y;
        this.isVisible = visible;
    }

    public float getScreenX() {
        return screenX;
    }

    public float getScreenY() {
        return screenY;
    }

    public boolean isVisible() {
        return isVisible;
    }
}
