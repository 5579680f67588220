package org.bukkit.entity;

import org.bukkit.inventory.EntityEquipment;

/**
 * Stand-in for the Bukkit 1.12.2 API (stubs/).
 */
public interface LivingEntity extends Entity {
    EntityEquipment getEquipment();
}
