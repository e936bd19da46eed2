/*
 * Builds a Cloth Config screen over ModConfig.INSTANCE with four categories: general, my pings,
 * sounds and other pings. Each entry is seeded with the current field value, offers a reset
 * default that repeats ModConfig's initializer, and writes back through a save consumer. When the
 * user saves, the consumers update INSTANCE and saveConfig then persists it.
 */
package net.aldeno.pingit.config;

import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.minecraft.class_2561;
import net.minecraft.class_437;

public class ModConfigScreen {

    /**
     * A new screen with new entries is built on each call, seeded from INSTANCE as it is at that
     * moment; parent is where the screen returns on close.
     */
    public static class_437 getScreen(class_437 parent) {
        ConfigBuilder builder = ConfigBuilder.create()
                .setParentScreen(parent)
                .setTitle(class_2561.method_43471("pingit.config.title"));

        // This runs only when the screen is saved. Closing without saving calls neither it nor the
        // save consumers, so INSTANCE stays unchanged.
        builder.setSavingRunnable(ModConfig::saveConfig);

        ConfigCategory general = builder.getOrCreateCategory(class_2561.method_43471("pingit.config.category.general"));
        ConfigCategory myPings = builder.getOrCreateCategory(class_2561.method_43471("pingit.config.category.my_pings"));
        ConfigCategory sounds = builder.getOrCreateCategory(class_2561.method_43471("pingit.config.category.sounds"));
        ConfigCategory otherPings = builder.getOrCreateCategory(class_2561.method_43471("pingit.config.category.other_pings"));

        // One entry builder serves every entry, including those added through
        // addFilteredIconEntry.
        ConfigEntryBuilder entryBuilder = builder.entryBuilder();

        // General Category
        general.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43471("pingit.config.option.showDistance"), ModConfig.INSTANCE.showDistanceText)
                .setDefaultValue(true)
                .setSaveConsumer(newValue -> ModConfig.INSTANCE.showDistanceText = newValue)
                .build());

        // setDefaultValue is what the reset button restores. These values repeat ModConfig's
        // initializers by hand, so a changed default has to be edited in both places.
        general.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43471("pingit.config.option.matchTextColor"), ModConfig.INSTANCE.matchTextColorToPing)
                .setDefaultValue(true)
                .setSaveConsumer(newValue -> ModConfig.INSTANCE.matchTextColorToPing = newValue)
                .build());

        // Color fields edit a plain RGB int, such as 0xFFFFFF; the field changes only when the
        // whole screen is saved.
        general.addEntry(entryBuilder.startColorField(class_2561.method_43471("pingit.config.option.myTextColor"), ModConfig.INSTANCE.myTextColor)
                .setDefaultValue(0xFFFFFF)
                .setSaveConsumer(newValue -> ModConfig.INSTANCE.myTextColor = newValue)
                .build());

        general.addEntry(entryBuilder.startColorField(class_2561.method_43471("pingit.config.option.otherTextColor"), ModConfig.INSTANCE.otherTextColor)
                .setDefaultValue(0xFFFFFF)
                .setSaveConsumer(newValue -> ModConfig.INSTANCE.otherTextColor = newValue)
                .build());

        // Sound Category
        sounds.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43471("pingit.config.option.playMySound"), ModConfig.INSTANCE.playMyPingSound)
                .setDefaultValue(true)
                .setSaveConsumer(v -> ModConfig.INSTANCE.playMyPingSound = v)
                .build());

        sounds.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43471("pingit.config.option.playOtherSound"), ModConfig.INSTANCE.playOtherPingSounds)
                .setDefaultValue(true)
                .setSaveConsumer(v -> ModConfig.INSTANCE.playOtherPingSounds = v)
                .build());

        // Labels come from keys built from the lowercased constant name, so NOTIFICATION_2 becomes
        // sounds.pingit.notification_2. The provider receives a plain Enum, which is why the cast
        // is needed.
        sounds.addEntry(entryBuilder.startEnumSelector(class_2561.method_43471("pingit.config.option.pingSound"),
                        ModConfig.PingSound.class,
                        ModConfig.INSTANCE.selectedSound)
                .setDefaultValue(ModConfig.PingSound.BELL)
                .setEnumNameProvider(val -> class_2561.method_43471("sounds.pingit." + ((ModConfig.PingSound) val).name().toLowerCase()))
                .setSaveConsumer(v -> ModConfig.INSTANCE.selectedSound = v)
                .build());

        // The bounds 0 and 100 keep the stored volume a whole percentage.
        sounds.addEntry(entryBuilder.startIntSlider(class_2561.method_43471("pingit.config.option.myPingVolume"),
                        ModConfig.INSTANCE.myPingVolume,
                        0, 100)
                .setDefaultValue(100)
                .setSaveConsumer(v -> ModConfig.INSTANCE.myPingVolume = v)
                .build());

        // The default of 70 matches otherPingVolume's initializer.
        sounds.addEntry(entryBuilder.startIntSlider(class_2561.method_43471("pingit.config.option.otherPingVolume"),
                        ModConfig.INSTANCE.otherPingVolume,
                        0, 100)
                .setDefaultValue(70)
                .setSaveConsumer(v -> ModConfig.INSTANCE.otherPingVolume = v)
                .build());

        // My Pings Category
        myPings.addEntry(entryBuilder.startColorField(class_2561.method_43471("pingit.config.option.genericColor"), ModConfig.INSTANCE.myGenericColor)
                .setDefaultValue(0xFFFF00)
                .setSaveConsumer(v -> ModConfig.INSTANCE.myGenericColor = v)
                .build());

        // The screen lists generic, danger, look, mine, which differs from the field order in
        // ModConfig; only the display order depends on this sequence.
        myPings.addEntry(entryBuilder.startColorField(class_2561.method_43471("pingit.config.option.dangerColor"), ModConfig.INSTANCE.myDangerColor)
                .setDefaultValue(0xFF5555)
                .setSaveConsumer(v -> ModConfig.INSTANCE.myDangerColor = v)
                .build());

        myPings.addEntry(entryBuilder.startColorField(class_2561.method_43471("pingit.config.option.lookColor"), ModConfig.INSTANCE.myLookColor)
                .setDefaultValue(0x5555FF)
                .setSaveConsumer(v -> ModConfig.INSTANCE.myLookColor = v)
                .build());

        myPings.addEntry(entryBuilder.startColorField(class_2561.method_43471("pingit.config.option.mineColor"), ModConfig.INSTANCE.myMineColor)
                .setDefaultValue(0x55FF55)
                .setSaveConsumer(v -> ModConfig.INSTANCE.myMineColor = v)
                .build());

        // Each icon slot offers only icons whose category string equals the filter, so the filter
        // strings must match those in PingIcon exactly.
        addFilteredIconEntry(myPings, entryBuilder, "pingit.config.option.genericIcon", "generic", ModConfig.INSTANCE.myGenericIcon, v -> ModConfig.INSTANCE.myGenericIcon = v);
        addFilteredIconEntry(myPings, entryBuilder, "pingit.config.option.dangerIcon", "danger", ModConfig.INSTANCE.myDangerIcon, v -> ModConfig.INSTANCE.myDangerIcon = v);
        addFilteredIconEntry(myPings, entryBuilder, "pingit.config.option.lookIcon", "look", ModConfig.INSTANCE.myLookIcon, v -> ModConfig.INSTANCE.myLookIcon = v);
        addFilteredIconEntry(myPings, entryBuilder, "pingit.config.option.mineIcon", "mine", ModConfig.INSTANCE.myMineIcon, v -> ModConfig.INSTANCE.myMineIcon = v);

        // Other Pings Category
        otherPings.addEntry(entryBuilder.startColorField(class_2561.method_43471("pingit.config.option.genericColor"), ModConfig.INSTANCE.otherGenericColor)
                .setDefaultValue(0xAAAAAA)
                .setSaveConsumer(v -> ModConfig.INSTANCE.otherGenericColor = v)
                .build());

        // These use the same labels as the own-ping colors but default to the darker other*
        // values, such as 0xAA0000 instead of 0xFF5555 for danger.
        otherPings.addEntry(entryBuilder.startColorField(class_2561.method_43471("pingit.config.option.dangerColor"), ModConfig.INSTANCE.otherDangerColor)
                .setDefaultValue(0xAA0000)
                .setSaveConsumer(v -> ModConfig.INSTANCE.otherDangerColor = v)
                .build());

        otherPings.addEntry(entryBuilder.startColorField(class_2561.method_43471("pingit.config.option.lookColor"), ModConfig.INSTANCE.otherLookColor)
                .setDefaultValue(0x0000AA)
                .setSaveConsumer(v -> ModConfig.INSTANCE.otherLookColor = v)
                .build());

        otherPings.addEntry(entryBuilder.startColorField(class_2561.method_43471("pingit.config.option.mineColor"), ModConfig.INSTANCE.otherMineColor)
                .setDefaultValue(0x00AA00)
                .setSaveConsumer(v -> ModConfig.INSTANCE.otherMineColor = v)
                .build());

        addFilteredIconEntry(otherPings, entryBuilder, "pingit.config.option.genericIcon", "generic", ModConfig.INSTANCE.otherGenericIcon, v -> ModConfig.INSTANCE.otherGenericIcon = v);
        addFilteredIconEntry(otherPings, entryBuilder, "pingit.config.option.dangerIcon", "danger", ModConfig.INSTANCE.otherDangerIcon, v -> ModConfig.INSTANCE.otherDangerIcon = v);
        addFilteredIconEntry(otherPings, entryBuilder, "pingit.config.option.lookIcon", "look", ModConfig.INSTANCE.otherLookIcon, v -> ModConfig.INSTANCE.otherLookIcon = v);
        addFilteredIconEntry(otherPings, entryBuilder, "pingit.config.option.mineIcon", "mine", ModConfig.INSTANCE.otherMineIcon, v -> ModConfig.INSTANCE.otherMineIcon = v);

        return builder.build();
    }

    // Adds a selector limited to the icons of one category; its default is the first icon of that category
    private static void addFilteredIconEntry(ConfigCategory category,
                                             ConfigEntryBuilder entryBuilder,
                                             String translationKey,
                                             String filterCategory,
                                             ModConfig.PingIcon currentValue,
                                             Consumer<ModConfig.PingIcon> saver) {
        // Stream order follows declaration order, so "danger" yields [EXCLAMATION,
        // WARNING_TRIANGLE] and the default becomes EXCLAMATION. A filter that matches no icon
        // leaves the list empty, and getFirst then throws NoSuchElementException.
        List<ModConfig.PingIcon> filteredValues = Arrays.stream(ModConfig.PingIcon.values())
                .filter(v -> v.getCategory().equals(filterCategory))
                .toList();

        // Option names come from keys such as pingit.icon.warning_triangle; the saver passed in
        // writes the choice to the matching ModConfig field.
        category.addEntry(entryBuilder.startSelector(class_2561.method_43471(translationKey),
                        filteredValues.toArray(new ModConfig.PingIcon[0]),
                        currentValue)
                .setDefaultValue(filteredValues.getFirst())
                .setNameProvider(value -> class_2561.method_43471("pingit.icon." + value.name().toLowerCase()))
                .setSaveConsumer(saver)
                .build());
    }
}
