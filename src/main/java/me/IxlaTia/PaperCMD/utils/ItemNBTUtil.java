package me.IxlaTia.PaperCMD.utils;

import org.bukkit.inventory.ItemStack;

public class ItemNBTUtil {

	/**
	 * Edits to this tag reach the item only after setNBTTag.
	 */
	public static NBTWrappers.NBTTagCompound getTag(ItemStack item){
		return new NBTWrappers.NBTTagCompound(item.getItemMeta());
	}

	// The item hands out a copy of its meta: set it back.
	public static ItemStack setNBTTag(NBTWrappers.NBTTagCompound compound, ItemStack item){
		item.setItemMeta(compound.meta);
		return item;
	}
}
