package com.quavanor.mobile.adapter;

import java.util.List;

/** An adapter over a list of items that can be replaced, extended and looked up by id. */
public interface IAdapter<T> {
    int getCount();

    T getData(int position);

    T getItemById(Long id);

    List<T> getListData();

    void setListData(List<T> listData);

    void addListData(List<T> listData);
}
