package com.rallanix.bean;

import java.util.List;

/**
 * One page of a list reply: the rows of this page and the number of rows on the server.
 */
public class DataList<T> {
    private int recordsTotal;
    private List<T> data;

    public int getRecordsTotal() {
        return recordsTotal;
    }

    public List<T> getData() {
        return data;
    }
}
