// Bukkit stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.util.Properties;

import org.bukkit.Server;

public abstract class JavaPlugin {

	private File dataFolder;
	private final Config config = new Config();

	public abstract void onEnable();

	public void enable(File dataFolder){
		this.dataFolder = dataFolder;
		reloadConfig();
		onEnable();
	}

	public Server getServer(){ return new Server(); }
	public File getDataFolder(){ return dataFolder; }
	public Config getConfig(){ return config; }

	public void reloadConfig(){
		config.clear();
		try(FileReader in = new FileReader(new File(dataFolder, "config.yml"))){
			config.load(in);
		}catch(IOException e){
			// No config.yml yet: the config stays empty.
		}
	}

	public void saveConfig(){
		dataFolder.mkdirs();
		try(PrintWriter out = new PrintWriter(new File(dataFolder, "config.yml"))){
			config.forEach((key, value) -> out.println(key + ": " + value));
		}catch(IOException e){
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * A flat Properties map written as key: value lines instead of Bukkit's YAML, and copyDefaults
	 * does nothing.
	 */
	public static class Config extends Properties {
		public Config options(){ return this; }
		public void copyDefaults(boolean copy){ }
		public boolean isSet(String path){ return containsKey(path); }
		public String getString(String path){ return getProperty(path); }
		public void set(String path, String value){ setProperty(path, value); }
	}
}
