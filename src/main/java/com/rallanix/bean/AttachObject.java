package com.rallanix.bean;

import com.zhihu.matisse.internal.entity.Item;

import java.util.List;

/**
 * The value of an attachment field: the attaches to delete and the picked files to upload.
 */
public class AttachObject {
    private List<Attach> attaches;
    private List<Item> items;

    public List<Attach> getAttaches() {
        return attaches;
    }

    public void setAttaches(List<Attach> attaches) {
        this.attaches = attaches;
    }

    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }
}
