/*
 * Checks that ModConfig survives a save and a load, and that an empty or broken file gives back
 * the defaults. It also checks that the screen opened with U writes edited values through the
 * entries' save consumers. After each test a fresh ModConfig is saved, so the shared config file
 * never carries one test's values into the next.
 */
package net.aldeno.pingit.config;

import static net.aldeno.pingit.TestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.nio.file.Files;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class ModConfigTest {
	@AfterEach
	void restoreTheDefaults() {
		ModConfig.INSTANCE = new ModConfig();
		ModConfig.saveConfig();
	}

	@Test
	void savedValuesComeBackOnLoadAndAnEmptyOrMalformedFileGivesTheDefaults() throws IOException {
		ModConfig.INSTANCE.myPingVolume = 42;
		ModConfig.INSTANCE.otherDangerIcon = ModConfig.PingIcon.WARNING_TRIANGLE;
		ModConfig.saveConfig();
		// A fresh instance is made first, so the asserted values can only come from the file.
		ModConfig.INSTANCE = new ModConfig();
		ModConfig.loadConfig();
		assertEquals(42, ModConfig.INSTANCE.myPingVolume);
		assertEquals(ModConfig.PingIcon.WARNING_TRIANGLE, ModConfig.INSTANCE.otherDangerIcon);

		Files.writeString(CONFIG, "");
		ModConfig.loadConfig();
		assertEquals(100, ModConfig.INSTANCE.myPingVolume);
		// An empty file is loaded as the defaults, and the file is then rewritten with them.
		assertTrue(Files.readString(CONFIG).contains("\"myPingVolume\": 100"));

		// Putting 42 in memory first means that reading 100 afterwards proves the broken file
		// reset the config, rather than leaving the old value in place.
		ModConfig.INSTANCE.myPingVolume = 42;
		Files.writeString(CONFIG, "{ \"myPingVolume\": 5,");
		ModConfig.loadConfig();
		assertEquals(100, ModConfig.INSTANCE.myPingVolume);
	}

	@Test
	@SuppressWarnings("unchecked")
	void uOpensTheConfigScreenAndSavingWritesWhatChanged() {
		press(GLFW.GLFW_KEY_U);
		// The press is acted on only once the client ticks, so the screen is checked after the
		// tick.
		CLIENT.tick();
		var screen = assertInstanceOf(ConfigBuilder.ConfigScreen.class, CLIENT.field_1755);
		// Entries are reached by position, in the order the config screen adds them, so reordering
		// them there breaks these indices; the name check below guards one of them.
		var sounds = screen.categories.get(2).entries;
		var soundEntry = (ConfigEntryBuilder.Field<Object>) sounds.get(2);
		var volumeEntry = (ConfigEntryBuilder.Field<Object>) sounds.get(3);
		var myGenericIcon = (ConfigEntryBuilder.Field<Object>) screen.categories.get(1).entries.get(4);
		assertEquals("pingit.config.option.genericIcon", myGenericIcon.name.key());
		// The stub rejects values its entry does not offer, so EYE is not among the generic icon
		// choices, and the volume slider stops at 100.
		assertThrows(IllegalArgumentException.class, () -> myGenericIcon.setValue(ModConfig.PingIcon.EYE));
		assertThrows(IllegalArgumentException.class, () -> volumeEntry.setValue(101));
		myGenericIcon.setValue(ModConfig.PingIcon.SQUARE);
		soundEntry.setValue(ModConfig.PingSound.CHIME);
		volumeEntry.setValue(5);
		// Resetting sets the volume to its default before saving, so the 5 is never written and
		// 100 is read back.
		volumeEntry.reset();
		// save runs every entry's save consumer and then the saving runnable, which must write the
		// file for the values to load again.
		screen.save();

		ModConfig.INSTANCE = new ModConfig();
		ModConfig.loadConfig();
		assertEquals(ModConfig.PingIcon.SQUARE, ModConfig.INSTANCE.myGenericIcon);
		assertEquals(ModConfig.PingSound.CHIME, ModConfig.INSTANCE.selectedSound);
		assertEquals(100, ModConfig.INSTANCE.myPingVolume);
		// Closing shows the parent screen, which is null here.
		screen.method_25419();
		assertNull(CLIENT.field_1755);
	}
}
