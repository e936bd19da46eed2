package me.shedaniel.clothconfig2.api;

import java.util.ArrayList;
import java.util.List;

// Stand-in for Cloth Config's ConfigCategory: its entries in order.
public class ConfigCategory {
	public final List<ConfigEntryBuilder.Field<?>> entries = new ArrayList<>();

	public ConfigCategory addEntry(ConfigEntryBuilder.Field<?> entry) {
		entries.add(entry);
		return this;
	}
}
