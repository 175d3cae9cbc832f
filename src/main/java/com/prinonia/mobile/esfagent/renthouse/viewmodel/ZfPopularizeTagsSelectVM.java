/*
 * Holds the observable state for a tag picker: a section title, the available tags as integer id
 * to label, and a map of id to selected flag. Each setter replaces the whole field and fires its
 * BR id so bound views refresh, and LinkedHashMap keeps tags in the order they were supplied.
 */
package com.prinonia.mobile.esfagent.renthouse.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.prinonia.mobile.esfagent.BR;

import java.util.LinkedHashMap;

public class ZfPopularizeTagsSelectVM extends BaseObservable {

    private String title;

    private LinkedHashMap<Integer, String> featureTags;

    private LinkedHashMap<Integer, Boolean> selectedFeatureTags;

    @Bindable
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(BR.title);
    }

    @Bindable
    public LinkedHashMap<Integer, String> getFeatureTags() {
        return featureTags;
    }

    public void setFeatureTags(LinkedHashMap<Integer, String> featureTags) {
        this.featureTags = featureTags;
        notifyPropertyChanged(BR.featureTags);
    }

    @Bindable
    public LinkedHashMap<Integer, Boolean> getSelectedFeatureTags() {
        return selectedFeatureTags;
    }

    public void setSelectedFeatureTags(LinkedHashMap<Integer, Boolean> selectedFeatureTags) {
        this.selectedFeatureTags = selectedFeatureTags;
        notifyPropertyChanged(BR.selectedFeatureTags);
    }
}
