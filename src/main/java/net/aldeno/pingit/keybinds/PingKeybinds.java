/*
 * Registers two key bindings and turns their state into pings once per client tick. The Z binding
 * sends a generic ping each time its polling call returns true. The R binding is timed: a tap
 * sends a generic ping, and a hold past 200 ms opens a radial menu whose choice is sent instead.
 * The hold state lives in two static fields that persist across ticks. Every ping goes through
 * sendPing, which casts a ray from the player and sends the resulting point as a PingPayload.
 */
package net.aldeno.pingit.keybinds;

import net.aldeno.pingit.networking.PingPayload;
import net.aldeno.pingit.ping.PingType;
import net.aldeno.pingit.screen.RadialMenuScreen;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

public class PingKeybinds {

    private static class_304 MENU_KEY;
    private static class_304 INSTANT_KEY;
    /**
     * Time the menu key was first seen held; 0 means no press is being tracked.
     */
    private static long rStartTime = 0;
    /**
     * Set once the radial menu opens for the current hold, so the menu is not reopened each tick
     * and release sends no fallback ping.
     */
    private static boolean menuActive = false;

    public static void register() {
        MENU_KEY = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.pingit.menu",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_R,
                "category.pingit.general"
        ));
        INSTANT_KEY = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.pingit.instant",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_Z,
                "category.pingit.general"
        ));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Ticks without a player are skipped and leave any pending hold state as it is.
            if (client.field_1724 == null) return;

            // Quick ping handling (from Z)
            while (INSTANT_KEY.method_1436()) {
                sendPing(client, PingType.GENERIC);
            }

            // Menu + fallback ping handling
            if (MENU_KEY.method_1434()) {
                // First tick of a hold starts the timer.
                if (rStartTime == 0) {
                    rStartTime = System.currentTimeMillis();
                    menuActive = false;
                }

                // If holding for more than 200ms open radial menu
                if (!menuActive && (System.currentTimeMillis() - rStartTime > 200)) {
                    // Grab the keycode from the MENU_KEY binding
                    int keyCode = class_3675.method_15981(MENU_KEY.method_1428()).method_1444();

                    // The menu gets the bound key code and a callback that routes the chosen type
                    // through sendPing.
                    client.method_1507(new RadialMenuScreen(
                            keyCode,
                            type -> sendPing(client, type)
                    ));
                    menuActive = true;
                }

            } else if (rStartTime != 0) {
                // Key released: fallback ping if short press
                if (!menuActive) {
                    // Example: held 150 ms then released, menuActive is still false, so a generic
                    // ping goes out; held 300 ms, the menu opened on the first tick past 200 ms
                    // and nothing is sent here.
                    sendPing(client, PingType.GENERIC);
                }
                rStartTime = 0;
                menuActive = false; // reset for next press
            }
        });
    }

    /**
     * Returns without sending if the client, player or type is null; otherwise it sends the
     * player's UUID and the type as its enum constant name.
     */
    private static void sendPing(class_310 client, PingType type) {
        if (client == null || client.field_1724 == null || type == null) return;

        // The ray reaches 256 blocks, the same distance used for the miss fallback below.
        class_239 hit = client.field_1724.method_5745(256, 0, false);

        // When the ray hits nothing, the point 256 blocks out along the look direction is used
        // instead of the hit position.
        class_243 pos = (hit.method_17783() == class_239.class_240.field_1333)
                ? client.field_1724.method_5836(1.0f).method_1019(client.field_1724.method_5828(1.0f).method_1021(256))
                : hit.method_17784();

        ClientPlayNetworking.send(new PingPayload(
                pos,
                client.field_1724.method_5667(),
                type.name()
        ));
    }
}
