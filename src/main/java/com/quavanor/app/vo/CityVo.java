package com.quavanor.app.vo;

/**
 * A city (or bank) of a chooser list: id, name and the first letter of its pinyin, by which the
 * list is sorted and indexed.
 */
public class CityVo extends BaseVo {
    private Long id;
    private String name;
    private String sortLetters;

    public CityVo() {
    }

    public CityVo(String name) {
        this.name = name;
    }

    @Override
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
