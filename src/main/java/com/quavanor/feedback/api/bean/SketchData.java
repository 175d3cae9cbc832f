package com.quavanor.feedback.api.bean;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

/** One drawing over the screenshot: its strokes, in the order drawn. */
public class SketchData {
    public List<Path> strokes = new ArrayList<Path>();
}
