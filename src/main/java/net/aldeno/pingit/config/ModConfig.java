/*
 * Holds every user setting in one mutable INSTANCE, which other classes read and write directly,
 * and stores it as pretty-printed JSON at config/pingit.json through Gson. loadConfig has to run
 * before settings are used. It replaces INSTANCE with the parsed file, or with defaults that it
 * writes back. PingIcon and PingSound attach texture and sound identifiers to the values kept in
 * the file, and Gson writes those values by constant name.
 */
package net.aldeno.pingit.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import net.minecraft.class_2960;

public class ModConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * A relative path, so it resolves against the process working directory.
     */
    private static final Path CONFIG_PATH = Paths.get("config", "pingit.json");

    // General Settings
    public boolean playMyPingSound = true;
    public boolean playOtherPingSounds = true;
    /**
     * Volumes are whole percentages; the config screen's sliders limit them to 0–100.
     */
    public int myPingVolume = 100;
    public int otherPingVolume = 70;
    public PingSound selectedSound = PingSound.BELL;
    public boolean showDistanceText = true;
    public boolean matchTextColorToPing = true;
    /**
     * Text colors are 24-bit RGB ints, so 0xFFFFFF is white.
     */
    public int myTextColor = 0xFFFFFF;
    public int otherTextColor = 0xFFFFFF;

    // Icon settings
    public PingIcon myGenericIcon = PingIcon.CIRCLE;
    public PingIcon myDangerIcon = PingIcon.EXCLAMATION;
    public PingIcon myMineIcon = PingIcon.PICKAXE;
    public PingIcon myLookIcon = PingIcon.QUESTION;

    public PingIcon otherGenericIcon = PingIcon.CIRCLE;
    public PingIcon otherDangerIcon = PingIcon.EXCLAMATION;
    public PingIcon otherMineIcon = PingIcon.PICKAXE;
    public PingIcon otherLookIcon = PingIcon.QUESTION;

    // Colors
    public int myGenericColor = 0xFFFF00;  // Yellow
    public int myDangerColor  = 0xFF5555;  // Red
    public int myMineColor    = 0x55FF55;  // Green
    public int myLookColor    = 0x5555FF;  // Blue

    public int otherGenericColor = 0xAAAAAA; // Light Gray
    public int otherDangerColor  = 0xAA0000; // Dark Red
    public int otherMineColor    = 0x00AA00; // Dark Green
    public int otherLookColor    = 0x0000AA; // Dark Blue

    /**
     * Each icon belongs to a category string that the config screen filters on. base is null for
     * single-layer icons, and only WARNING_TRIANGLE has both a base and an overlay.
     */
    public enum PingIcon {
        // Generic
        CIRCLE("generic", null, class_2960.method_60655("pingit", "textures/ping/circle.png")),
        SQUARE("generic", null, class_2960.method_60655("pingit", "textures/ping/square.png")),

        // Danger
        EXCLAMATION("danger", null, class_2960.method_60655("pingit", "textures/ping/exclamation_point.png")),
        WARNING_TRIANGLE("danger",
                class_2960.method_60655("pingit", "textures/ping/warning_base.png"),
                class_2960.method_60655("pingit", "textures/ping/warning_overlay.png")),

        // Mining
        PICKAXE("mine", null, class_2960.method_60655("pingit", "textures/ping/pickaxe.png")),
        SHOVEL("mine",    null,  class_2960.method_60655("pingit", "textures/ping/shovel.png")),

        // Look
        QUESTION("look", null, class_2960.method_60655("pingit", "textures/ping/question_mark.png")),
        EYE("look", null, class_2960.method_60655("pingit", "textures/ping/eye.png"));


        public final String category;
        public final class_2960 base;
        public final class_2960 overlay;

        PingIcon(String category, class_2960 base, class_2960 overlay) {
            this.category = category;
            this.base = base;
            this.overlay = overlay;
        }

        public String getCategory() {
            return category;
        }
    }


    /**
     * The first four constants point to sounds in the minecraft namespace, and the last four to
     * the pingit namespace.
     */
    public enum PingSound {
        BELL(class_2960.method_60655("minecraft", "block.note_block.bell")),
        BASS(class_2960.method_60655("minecraft", "block.note_block.bass")),
        CHIME(class_2960.method_60655("minecraft", "block.note_block.chime")),
        XP_ORB(class_2960.method_60655("minecraft", "entity.experience_orb.pickup")),
        DING(class_2960.method_60655("pingit", "ding")),
        SONAR(class_2960.method_60655("pingit", "sonar")),
        NOTIFICATION(class_2960.method_60655("pingit", "notification")),
        NOTIFICATION_2(class_2960.method_60655("pingit", "notification_2"));


        public final class_2960 soundId;

        PingSound(class_2960 soundId) {
            this.soundId = soundId;
        }

    }

    /**
     * Not final, because loadConfig swaps in a new object. Callers must therefore read
     * ModConfig.INSTANCE each time rather than keep the reference.
     */
    public static ModConfig INSTANCE = new ModConfig();

    public static void loadConfig() {
        // If the file is missing, the defaults already in INSTANCE are written out, which creates
        // the file on first run.
        if (Files.exists(CONFIG_PATH)) {
            try (FileReader reader = new FileReader(CONFIG_PATH.toFile())) {
                // Gson returns null for an empty file. Keys absent from the JSON keep their field
                // initializer values, because Gson builds the object through the no-arg
                // constructor.
                INSTANCE = GSON.fromJson(reader, ModConfig.class);
                if (INSTANCE == null) {
                    INSTANCE = new ModConfig();
                    saveConfig();
                }
            } catch (IOException | JsonParseException e) {
                System.err.println("Failed to load config for PinIt: " + e.getMessage());
                INSTANCE = new ModConfig(); // fallback
                saveConfig();
            }
        } else {
            saveConfig();
        }
    }

    public static void saveConfig() {
        try {
            // Creates the config directory if needed. An I/O failure is only printed, and the
            // settings in memory stay active.
            Files.createDirectories(CONFIG_PATH.getParent());
            try (FileWriter writer = new FileWriter(CONFIG_PATH.toFile())) {
                GSON.toJson(INSTANCE, writer);
            }
        } catch (IOException e) {
            System.err.println("Failed to save config for PinIt: " + e.getMessage());
        }
    }
}
