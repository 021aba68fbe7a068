/*
 * Reads and writes string values in an item meta's persistent data under keys tied to the plugin
 * instance from Main.getInstance, so that instance must exist first; writes change only the
 * wrapped meta until it is set back on an item.
 */
package me.IxlaTia.PaperCMD.utils;

import me.IxlaTia.PaperCMD.Main;

import org.bukkit.NamespacedKey;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;

public class NBTWrappers {

	// An item's tag: the plugin's strings in the item meta's persistent data.
	public static class NBTTagCompound {

		final ItemMeta meta;

		public NBTTagCompound(ItemMeta meta){
			this.meta = meta;
		}

		public void setString(String key, String value){
			meta.getPersistentDataContainer().set(new NamespacedKey(Main.getInstance(), key), PersistentDataType.STRING, value);
		}

		public String getString(String key){
			return meta.getPersistentDataContainer().get(new NamespacedKey(Main.getInstance(), key), PersistentDataType.STRING);
		}

		public boolean hasKey(String key){
			// A key with nothing stored under it makes getString return null, so it counts as
			// absent.
			return getString(key) != null;
		}
	}
}
