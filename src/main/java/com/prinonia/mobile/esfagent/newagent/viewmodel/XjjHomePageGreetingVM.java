/*
 * Holds a greeting line and a motto as bindable strings for the home page. Each setter stores its
 * value and notifies the matching BR id.
 */
package com.prinonia.mobile.esfagent.newagent.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.prinonia.mobile.esfagent.BR;

@SuppressWarnings("All")
public class XjjHomePageGreetingVM extends BaseObservable {

    private String greeting;
    private String motto;

    /**
     * The constructor goes through the setters, so the notifications also fire for the initial
     * values.
     */
    public XjjHomePageGreetingVM(String greeting, String motto) {
        this.setGreeting(greeting);
        this.setMotto(motto);
    }

    @Bindable
    public String getGreeting() {
        return greeting;
    }

    public void setGreeting(String greeting) {
        this.greeting = greeting;
        this.notifyPropertyChanged(BR.greeting);
    }

    @Bindable
    public String getMotto() {
        return motto;
    }

    public void setMotto(String motto) {
        this.motto = motto;
        this.notifyPropertyChanged(BR.motto);
    }
}
