/*
 * Keeps the client-side list of live pings, with at most one per owner, and plays a configured
 * sound when a ping arrives. Expired pings are dropped lazily whenever the list is read. Readers
 * get an unmodifiable snapshot.
 */
package net.aldeno.pingit.ping;

import java.util.ArrayList;
import java.util.List;

import net.aldeno.pingit.config.ModConfig;
import net.minecraft.class_1109;
import net.minecraft.class_310;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

public class PingManager {
    private static final List<Ping> PINGS = new ArrayList<>();

    private PingManager() {
    }

    public static void addPing(Ping ping) {
        // Removes any earlier ping from the same owner, so a new ping moves that owner's marker
        // instead of adding one.
        PINGS.removeIf(p -> p.getOwner().equals(ping.getOwner()));
        PINGS.add(ping);

        class_310 client = class_310.method_1551();
        if (client.field_1724 != null) {
            boolean isMine = ping.getOwner().equals(client.field_1724.method_5667());
            // Your own pings and other players' pings have separate sound toggles and volumes.
            boolean shouldPlay = isMine ? ModConfig.INSTANCE.playMyPingSound : ModConfig.INSTANCE.playOtherPingSounds;

            if (shouldPlay) {
                class_3414 sound = class_7923.field_41172.method_10223(ModConfig.INSTANCE.selectedSound.soundId);
                // Nothing plays when the sound lookup gives null; the ping stays in the list
                // either way.
                if (sound != null) {
                    float volumePercent = isMine ? ModConfig.INSTANCE.myPingVolume : ModConfig.INSTANCE.otherPingVolume;
                    // Volume is stored as a percent, so 50 becomes 0.5.
                    float volume = volumePercent / 100.0f;

                    client.method_1483().method_4873(class_1109.method_4757(sound, 1.0f, volume));
                }
            }
        }
    }

    public static List<Ping> getActivePings() {
        pruneExpired();
        // Returns a copy so callers can iterate while addPing or pruning changes the list.
        return List.copyOf(PINGS);
    }

    private static void pruneExpired() {
        PINGS.removeIf(Ping::isExpired);
    }
}
