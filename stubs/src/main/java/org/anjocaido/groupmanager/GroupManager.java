package org.anjocaido.groupmanager;

import org.anjocaido.groupmanager.dataholder.worlds.WorldsHolder;

/**
 * Stand-in for GroupManager (stubs/), the permissions plug-in, which no registry serves: only what
 * MisaliaLibrary's PermissionManager calls, kept in memory.
 */
public class GroupManager {
    private final WorldsHolder worldsHolder = new WorldsHolder();

    public WorldsHolder getWorldsHolder() {
        return worldsHolder;
    }
}
