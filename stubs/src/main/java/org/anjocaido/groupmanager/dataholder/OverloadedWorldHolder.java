package org.anjocaido.groupmanager.dataholder;

import java.util.HashMap;
import java.util.Map;

import org.anjocaido.groupmanager.data.User;

/**
 * Stand-in for GroupManager (stubs/): the users of one world, made on first use.
 */
public class OverloadedWorldHolder {
    private final Map<String, User> users = new HashMap<>();

    public User getUser(String userName) {
        return users.computeIfAbsent(userName.toLowerCase(), name -> new User());
    }
}
