/*
 * Wraps a GroupManager instance to look up a player's user record and to add, remove or check
 * permissions on it. Online players are resolved through the data for their own world, while names
 * with no online player fall back to the default world. Every permission method goes through
 * getUser, so the world chosen there decides which record is read or changed.
 */
package cn.Misalia.Library.Utils;

import java.util.Iterator;

import org.anjocaido.groupmanager.GroupManager;
import org.anjocaido.groupmanager.data.User;
import org.anjocaido.groupmanager.dataholder.OverloadedWorldHolder;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class PermissionManager {
	
	private GroupManager main_group_manager_instance;
	
	public PermissionManager(GroupManager main_group_manager_instance) {
		this.main_group_manager_instance = main_group_manager_instance;
	}
	
	public GroupManager getMain_group_manager_instance() {
		return main_group_manager_instance;
	}
	
	public OverloadedWorldHolder getOverloadedWorldHolder(Player player) {
		return this.main_group_manager_instance.getWorldsHolder().getWorldData(player);
	}
	
	public OverloadedWorldHolder getOverloadedWorldHolder(String player_name) {
		// Bukkit.getPlayer only finds online players. Anyone else is looked up in the default world.
		Player online_player = Bukkit.getPlayer(player_name);
		if(online_player == null) return this.main_group_manager_instance.getWorldsHolder().getDefaultWorld();
		return getOverloadedWorldHolder(online_player);
	}
	
	public User getUser(Player player) {
		String user_name = player.getName();
		OverloadedWorldHolder world_holder = getOverloadedWorldHolder(player);
		return world_holder.getUser(user_name);
	}
	
	/**
	 * Offline names are looked up in the default world, since getOverloadedWorldHolder finds no
	 * online player either.
	 */
	public User getUser(String user_name) {
		Player online_Player = Bukkit.getPlayer(user_name);
		if(online_Player == null) return getOverloadedWorldHolder(user_name).getUser(user_name);
		return getUser(online_Player);
	}
	
	/**
	 * Does nothing when the name matches no online player.
	 */
	public void addPermission(String player_name, String permission) {
		Player online_player = Bukkit.getPlayer(player_name);
		if(checkPlayerIsEmpty(online_player) == false) addPermission(online_player, permission);
	}
	
	/**
	 * True for a null player or for one whose isOnline is false.
	 */
	private boolean checkPlayerIsEmpty(Player need_check_player) {
		if(need_check_player == null) {
			return true;
		} else if(need_check_player.isOnline() == false) {
			return true;
		}
		return false;
	}
	
	public void addPermission(Player player, String permission) {
		User user = getUser(player);
		user.addPermission(permission);
	}
	
	public void delPermission(Player player, String permission) {
		User user = getUser(player);
		user.removePermission(permission);
	}
	
	/**
	 * Only an exact case-insensitive match against getPermissionList counts, so a list entry is
	 * not treated as a pattern. A null list gives false.
	 */
	public boolean hasPermission(Player player, String permission) {
		User user = getUser(player);
		boolean has = false;
		if(user.getPermissionList() != null) {
			Iterator<String> iterator = user.getPermissionList().iterator();
			while(iterator.hasNext()) {
				String has_permission = iterator.next();
				if(has_permission.equalsIgnoreCase(permission)) {
					has = true;
					break;
				}
			}
		}
		return has;
	}
	
}
