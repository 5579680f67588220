package org.anjocaido.groupmanager.data;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for GroupManager (stubs/): a user and the permissions given to it.
 */
public class User {
    private final List<String> permissions = new ArrayList<>();

    public void addPermission(String permission) {
        if (!permissions.contains(permission)) {
            permissions.add(permission);
        }
    }

    public boolean removePermission(String permission) {
        return permissions.remove(permission);
    }

    public List<String> getPermissionList() {
        return new ArrayList<>(permissions);
    }
}
