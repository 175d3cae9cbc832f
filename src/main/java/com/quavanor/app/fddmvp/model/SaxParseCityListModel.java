/*
 * Builds the province list from the bundled city.xml asset on a BaseAsyncTaskShowException and
 * relays the result to a ModelListLoadListener. doInBackground runs a SAX parse whose
 * ProvinceInfoHandler fills the task's provinces list, and onSuccess hands that same list to the
 * listener. The class does not extend BaseModel, so it declares its own FAILURE_CODE.
 */
package com.quavanor.app.fddmvp.model;

import android.util.Log;

import com.quavanor.app.AppContext;
import com.quavanor.app.fddmvp.bean.ProvinceEntity;
import com.quavanor.app.fddmvp.model.listener.base.ModelListLoadListener;
import com.quavanor.app.utils.LogUtils;
import com.quavanor.app.utils.sax.ProvinceInfoHandler;
import com.quavanor.mobile.net.BaseAsyncTaskShowException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class SaxParseCityListModel {

    private static final String logTag = SaxParseCityListModel.class.getSimpleName();
    private static final int FAILURE_CODE = -1;

    private ModelListLoadListener listener;

    public SaxParseCityListModel(ModelListLoadListener listener) {
        this.listener = listener;
    }


    public void loadCityList() {

        new BaseAsyncTaskShowException(AppContext.instance) {

            // doInBackground fills this list and onSuccess hands it to the listener.
            List<ProvinceEntity> provinces = new ArrayList<>();

            @Override
            protected boolean doInBackground() throws Exception {

                // Emptied first so that the handler starts from no provinces.
                provinces.clear();
                try {
                    SAXParserFactory factory = SAXParserFactory.newInstance();
                    SAXParser parser = factory.newSAXParser();
                    XMLReader reader = parser.getXMLReader();
                    InputStream in = AppContext.instance.getAssets().open("city.xml");
                    try {
                        ProvinceInfoHandler handler = new ProvinceInfoHandler(provinces);
                        reader.setContentHandler(handler);
                        reader.parse(new InputSource(in));
                    } finally {
                        // The finally block closes the asset stream whether or not parse throws.
                        in.close();
                    }
                } catch (SAXException e) {
                    LogUtils.print(TAG, Log.getStackTraceString(e));
                    // Parser, I/O and configuration errors are logged and return false; any other
                    // exception propagates out of doInBackground.
                    return false;
                } catch (IOException e) {
                    LogUtils.print(TAG, Log.getStackTraceString(e));
                    return false;
                } catch (ParserConfigurationException e) {
                    LogUtils.print(TAG, Log.getStackTraceString(e));
                    return false;
                }

                // provinces is set when the task is built and is only cleared, so this is true
                // after any parse that completes, even one that found no provinces.
                return null != provinces;
            }

            @Override
            protected void onFinished() {
                // The task's onFinished reaches the listener as onStart.
                listener.onStart();
            }

            @Override
            protected void onFailed() {
                super.onFailed();
                // Reports FAILURE_CODE, -1, with a fixed message, after the superclass's onFailed.
                listener.onFailure(FAILURE_CODE, "解析失败");
            }

            @Override
            protected void onSuccess() {
                listener.onSuccess(provinces);
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }
        }.execute();

    }

}
