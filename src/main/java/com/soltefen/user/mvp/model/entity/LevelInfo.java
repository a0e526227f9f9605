/*
 * Exposes a list of untyped Object items through a getter only.
 */
package com.soltefen.user.mvp.model.entity;

import java.util.List;

public class LevelInfo {

    private List<Object> items;

    public List<Object> getItems() {
        return items;
    }
}
