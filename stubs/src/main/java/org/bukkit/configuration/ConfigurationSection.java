// Stand-in for the Bukkit API (not the real one): a section of a YAML configuration, keyed by plain names.
package org.bukkit.configuration;

import java.util.Map;

public class ConfigurationSection {
    protected final Map<String, Object> values;

    public ConfigurationSection(Map<String, Object> values) {
        this.values = values;
    }

    /** The section under this key, or null when the key is absent or holds no section. */
    @SuppressWarnings("unchecked")
    public ConfigurationSection getConfigurationSection(String path) {
        Object value = values.get(path);
        return value instanceof Map ? new ConfigurationSection((Map<String, Object>) value) : null;
    }

    public boolean isConfigurationSection(String path) {
        return values.get(path) instanceof Map;
    }

    /** The value under this key as text, or null when the key is absent. */
    public String getString(String path) {
        Object value = values.get(path);
        return value == null || value instanceof Map ? null : value.toString();
    }

    public boolean isString(String path) {
        return values.get(path) instanceof String;
    }

    /** The number under this key, or 0 when the key is absent or holds no number. */
    public int getInt(String path) {
        Object value = values.get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }
}
