/*
 * Holds a YAML file as a tree of nested maps: the constructor loads the file when it exists, set
 * and the getters walk dot-separated paths through that tree, and nothing reaches disk until
 * saveConfig writes the whole tree back.
 */
package me.dallelix.PersonalTeleporters;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class MyConfig {
	File file;
	Map<String, Object> root = new LinkedHashMap<>();

	public MyConfig(File passedFile) {
		file = passedFile;
		if(file.exists()) {
			try(Reader reader = new FileReader(file)) {
				root = new Yaml().load(reader);
			} catch(IOException e) {
				throw new RuntimeException(e);
			}
		}
	}

	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> section = root;
		for(int i = 0; i < keys.length - 1; i++) {
			// Missing sections are created on the way, so set("Steve.Teleport1.X", 1.5) builds
			// Steve and Teleport1 before putting X; a non-map value already at a step fails the
			// cast.
			section = (Map<String, Object>)section.computeIfAbsent(keys[i], key -> new LinkedHashMap<String, Object>());
		}
		section.put(keys[keys.length - 1], value);
	}

	Object get(String path) {
		Object value = root;
		for(String key : path.split("\\.")) {
			// Once a step is missing or is not a map, the walk stays null to the end.
			value = value instanceof Map ? ((Map<?, ?>)value).get(key) : null;
		}
		return value;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public double getDouble(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number)value).doubleValue() : 0;
	}

	public boolean getBoolean(String path) {
		// Only a stored Boolean true counts; a missing key or the string "true" gives false.
		return Boolean.TRUE.equals(get(path));
	}

	public void saveConfig() {
		file.getParentFile().mkdirs();
		try(Writer writer = new FileWriter(file)) {
			new Yaml().dump(root, writer);
		} catch(IOException e) {
			throw new RuntimeException(e);
		}
	}
}
