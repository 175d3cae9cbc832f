package com.prinonia.agent.mobile.xf.utils;

import com.prinonia.agent.xf.entity.pojo.CityEntity;
import com.prinonia.agent.xf.entity.pojo.my.ProvinceEntity;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import java.util.List;

/**
 * Reads the bundled province list (assets/city.xml) into the given list: &lt;province id name&gt;
 * elements, each with its &lt;city id name/&gt; elements, in file order.
 */
public class ProvinceInfoHandler extends DefaultHandler {

    private final List<ProvinceEntity> provinces;
    private ProvinceEntity current;

    public ProvinceInfoHandler(List<ProvinceEntity> provinces) {
        this.provinces = provinces;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String name = localName == null || localName.isEmpty() ? qName : localName;
        if ("province".equals(name)) {
            current = new ProvinceEntity();
            current.id = attributes.getValue("id");
            current.name = attributes.getValue("name");
            provinces.add(current);
        } else if ("city".equals(name) && current != null) {
            CityEntity city = new CityEntity();
            city.id = attributes.getValue("id");
            city.name = attributes.getValue("name");
            current.addCity(city);
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        String name = localName == null || localName.isEmpty() ? qName : localName;
        if ("province".equals(name)) {
            current = null;
        }
    }
}
