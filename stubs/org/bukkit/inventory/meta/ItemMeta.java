// Bukkit stand-in.
package org.bukkit.inventory.meta;

import java.util.HashMap;

import org.bukkit.NamespacedKey;
import org.bukkit.persistence.PersistentDataType;

public class ItemMeta {

	private String displayName;
	private final Container data = new Container();

	public boolean hasDisplayName(){ return displayName != null; }
	public String getDisplayName(){ return displayName; }
	public void setDisplayName(String name){ displayName = name; }
	public Container getPersistentDataContainer(){ return data; }

	/**
	 * Ignores the data type and stores only strings, unlike Bukkit, which converts by type and
	 * rejects a mismatch.
	 */
	public static class Container extends HashMap<NamespacedKey, String> {
		public String get(NamespacedKey key, PersistentDataType type){ return get(key); }
		public void set(NamespacedKey key, PersistentDataType type, String value){ put(key, value); }
	}
}
