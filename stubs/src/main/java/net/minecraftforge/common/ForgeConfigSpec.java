// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.List;

import com.electronwill.nightconfig.core.CommentedConfig;

/** Config entries defined in order on a builder; values are read from the loaded file, checked against range and type. */
public class ForgeConfigSpec {
	private final List<ConfigValue<?>> values;
	private CommentedConfig config;

	private ForgeConfigSpec(List<ConfigValue<?>> values) {
		this.values = values;
	}

	/** Fills in missing or invalid entries with their defaults and comments; returns true when anything changed. */
	public boolean correct(CommentedConfig target) {
		boolean changed = false;
		// Only defined entries are reset or commented; Forge's correct also removes entries the
		// spec does not define.
		for (ConfigValue<?> value : values) {
			Object present = target.get(value.path);
			if (!value.isValid(present)) {
				target.set(value.path, value.defaultValue);
				changed = true;
			}
			if (value.comment != null && !value.comment.equals(target.getComment(value.path))) {
				target.setComment(value.path, value.comment);
				changed = true;
			}
		}
		return changed;
	}

	/**
	 * Forge's setConfig also corrects an invalid config, and saves it if it is a file config; this
	 * only stores it.
	 */
	public void setConfig(CommentedConfig config) {
		this.config = config;
	}

	/** Each entry's path with the value in force, in definition order. */
	public java.util.Map<String, Object> describe() {
		java.util.Map<String, Object> out = new java.util.LinkedHashMap<>();
		values.forEach(value -> out.put(value.path, value.get()));
		return out;
	}

	public boolean isLoaded() {
		return config != null;
	}

	public static class Builder {
		private final List<ConfigValue<?>> values = new ArrayList<>();
		private String comment;

		public Builder comment(String comment) {
			this.comment = comment;
			return this;
		}

		public BooleanValue define(String path, boolean defaultValue) {
			return add(new BooleanValue(path, defaultValue));
		}

		public IntValue defineInRange(String path, int defaultValue, int min, int max) {
			return add(new IntValue(path, defaultValue, min, max));
		}

		public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
			return add(new DoubleValue(path, defaultValue, min, max));
		}

		private <V extends ConfigValue<?>> V add(V value) {
			value.comment = comment;
			comment = null;
			values.add(value);
			return value;
		}

		public ForgeConfigSpec build() {
			ForgeConfigSpec spec = new ForgeConfigSpec(List.copyOf(values));
			values.forEach(value -> value.spec = spec);
			return spec;
		}
	}

	public abstract static class ConfigValue<T> {
		final String path;
		final T defaultValue;
		String comment;
		ForgeConfigSpec spec;

		ConfigValue(String path, T defaultValue) {
			this.path = path;
			this.defaultValue = defaultValue;
		}

		abstract boolean isValid(Object raw);

		abstract T convert(Object raw);

		public T get() {
			if (spec == null || spec.config == null)
				throw new IllegalStateException("Cannot get config value before config is loaded");
			Object raw = spec.config.get(path);
			// An invalid stored value gives the default on each read; Forge reads the stored value
			// without checking it.
			return isValid(raw) ? convert(raw) : defaultValue;
		}
	}

	public static class BooleanValue extends ConfigValue<Boolean> {
		BooleanValue(String path, boolean defaultValue) {
			super(path, defaultValue);
		}

		boolean isValid(Object raw) {
			return raw instanceof Boolean;
		}

		Boolean convert(Object raw) {
			return (Boolean) raw;
		}
	}

	public static class IntValue extends ConfigValue<Integer> {
		private final int min, max;

		IntValue(String path, int defaultValue, int min, int max) {
			super(path, defaultValue);
			this.min = min;
			this.max = max;
		}

		boolean isValid(Object raw) {
			return raw instanceof Number number && number.longValue() == number.doubleValue() && number.longValue() >= min && number.longValue() <= max;
		}

		Integer convert(Object raw) {
			return ((Number) raw).intValue();
		}
	}

	public static class DoubleValue extends ConfigValue<Double> {
		private final double min, max;

		DoubleValue(String path, double defaultValue, double min, double max) {
			super(path, defaultValue);
			this.min = min;
			this.max = max;
		}

		boolean isValid(Object raw) {
			return raw instanceof Number number && number.doubleValue() >= min && number.doubleValue() <= max;
		}

		Double convert(Object raw) {
			return ((Number) raw).doubleValue();
		}
	}
}
