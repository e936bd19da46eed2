/*
 * Nothing is drawn and there is no input here, unlike Cloth Config, whose screen shows its entries
 * as widgets; the tests set values on the entries and call save directly.
 */
package me.shedaniel.clothconfig2.api;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_2561;
import net.minecraft.class_437;

// Stand-in for Cloth Config's ConfigBuilder: it builds a screen of categories and their entries.
public class ConfigBuilder {
	private final Map<class_2561, ConfigCategory> categories = new LinkedHashMap<>();
	private class_437 parent;
	private class_2561 title;
	private Runnable savingRunnable = () -> {
	};

	public static ConfigBuilder create() {
		return new ConfigBuilder();
	}

	public ConfigBuilder setParentScreen(class_437 parent) {
		this.parent = parent;
		return this;
	}

	public ConfigBuilder setTitle(class_2561 title) {
		this.title = title;
		return this;
	}

	public ConfigBuilder setSavingRunnable(Runnable savingRunnable) {
		this.savingRunnable = savingRunnable;
		return this;
	}

	public ConfigCategory getOrCreateCategory(class_2561 name) {
		return categories.computeIfAbsent(name, key -> new ConfigCategory());
	}

	public ConfigEntryBuilder entryBuilder() {
		return new ConfigEntryBuilder();
	}

	public class_437 build() {
		return new ConfigScreen(this);
	}

	public static class ConfigScreen extends class_437 {
		public final List<ConfigCategory> categories;
		private final class_437 parent;
		private final Runnable savingRunnable;

		ConfigScreen(ConfigBuilder builder) {
			super(builder.title);
			categories = List.copyOf(builder.categories.values());
			parent = builder.parent;
			savingRunnable = builder.savingRunnable;
		}

		// Hands each entry's value to its save consumer, then runs the saving runnable.
		public void save() {
			categories.forEach(category -> category.entries.forEach(ConfigEntryBuilder.Field::save));
			savingRunnable.run();
		}

		@Override
		public void method_25419() {
			field_22787.method_1507(parent);
		}
	}
}
