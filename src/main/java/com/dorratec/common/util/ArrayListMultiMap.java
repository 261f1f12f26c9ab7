/*
 * Stores several values per key and keeps the keys in first-insertion order. The keys list holds
 * each distinct key once. The values map holds one ArrayList per key, so lookups by index go
 * through keys and then into the map.
 */
package com.dorratec.common.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ArrayListMultiMap<K, V> {

	private List<K> keys = new ArrayList<>();
	private Map<K, List<V>> values = new HashMap<>();

	public K keyAt(int index) {
		return keys.get(index);
	}

	public List<V> valueAt(int index) {
		K key = keys.get(index);
		return values.get(key);
	}

	public List<K> keys() {
		return keys;
	}

	public List<List<V>> values() {
		List<List<V>> list = new ArrayList<>();
		for (K key : keys) {
			list.add(values.get(key));
		}
		return list;
	}

	public void put(K key, V value) {
		// Both fields change together, so finding the key in keys means its list already exists in
		// values. contains is a linear scan of keys.
		if (keys.contains(key)) {
			List<V> list = values.get(key);
			list.add(value);
		} else {
			keys.add(key);
			ArrayList<V> list = new ArrayList<>();
			list.add(value);
			values.put(key, list);
		}
	}

	public boolean isEmpty() {
		return keys.isEmpty();
	}

	public void clear() {
		keys.clear();
		values.clear();
	}

	public void putAll(ArrayListMultiMap<K, V> media) {
		for (K key : media.keys) {
			for (V value : media.values.get(key)) {
				put(key, value);
			}
		}
	}

	public List<V> get(K key) {
		return values.get(key);
	}

	public V getValue(int keyIndex, int valueIndex) {
		K key = keys.get(keyIndex);
		List<V> list = values.get(key);
		return list.get(valueIndex);
	}
}
