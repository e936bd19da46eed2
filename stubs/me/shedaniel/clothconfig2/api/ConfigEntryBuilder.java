package me.shedaniel.clothconfig2.api;

import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.stream.IntStream;

import net.minecraft.class_2561;

// Stand-in for Cloth Config's ConfigEntryBuilder; one field type serves every kind of entry.
public class ConfigEntryBuilder {
	public Field<Boolean> startBooleanToggle(class_2561 name, boolean value) {
		return new Field<>(name, value, null);
	}

	public Field<Integer> startColorField(class_2561 name, int value) {
		return new Field<>(name, value, null);
	}

	public <T extends Enum<?>> Field<T> startEnumSelector(class_2561 name, Class<T> type, T value) {
		return new Field<>(name, value, List.of(type.getEnumConstants()));
	}

	public Field<Integer> startIntSlider(class_2561 name, int value, int min, int max) {
		return new Field<>(name, value, IntStream.rangeClosed(min, max).boxed().toList());
	}

	public <T> Field<T> startSelector(class_2561 name, T[] values, T value) {
		return new Field<>(name, value, List.of(values));
	}

	// An entry: its value, which it hands to its save consumer; names of values are only shown, and nothing is shown here.
	public static class Field<T> {
		public final class_2561 name;
		private final List<T> values; // those it can take, or null for any
		private T value;
		private T defaultValue;
		private Consumer<T> saveConsumer = value -> {
		};

		Field(class_2561 name, T value, List<T> values) {
			this.name = name;
			this.value = value;
			this.values = values;
		}

		public Field<T> setDefaultValue(T defaultValue) {
			this.defaultValue = defaultValue;
			return this;
		}

		public Field<T> setSaveConsumer(Consumer<T> saveConsumer) {
			this.saveConsumer = saveConsumer;
			return this;
		}

		public Field<T> setEnumNameProvider(Function<Enum, class_2561> nameProvider) {
			return this;
		}

		public Field<T> setNameProvider(Function<T, class_2561> nameProvider) {
			return this;
		}

		public Field<T> build() {
			return this;
		}

		public void setValue(T value) {
			if (values != null && !values.contains(value)) {
				throw new IllegalArgumentException(value + " is not a value of " + name.key());
			}
			this.value = value;
		}

		public void reset() {
			value = defaultValue;
		}

		void save() {
			saveConsumer.accept(value);
		}
	}
}
