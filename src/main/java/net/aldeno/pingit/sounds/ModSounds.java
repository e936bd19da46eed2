/*
 * Creates and registers four sound events under the "pingit" namespace as static fields, so
 * registration runs when the class is first initialised.
 */
package net.aldeno.pingit.sounds;

import net.aldeno.pingit.PingIt;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

public class ModSounds {

    public static final class_3414 DING = registerSoundEvent("ding");
    public static final class_3414 SONAR = registerSoundEvent("sonar");
    public static final class_3414 NOTIFICATION = registerSoundEvent("notification");
    public static final class_3414 NOTIFICATION_2 = registerSoundEvent("notification_2");


    private static class_3414 registerSoundEvent(String id) {
        class_2960 name = class_2960.method_60655("pingit", id);
        return class_2378.method_10230(class_7923.field_41172, name, class_3414.method_47908(name));
    }

    /**
     * Only logs, but calling it forces class initialisation, which runs all four registrations.
     */
    public static void registerSounds() {
        PingIt.LOGGER.info("Registering Sounds for pingit");
    }
}
