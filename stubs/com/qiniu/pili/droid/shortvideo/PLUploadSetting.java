// Stand-in for the qiniu PLDroid short-video SDK (com.qiniu.pili; not served by any registry): only
// the members this project calls.
package com.qiniu.pili.droid.shortvideo;

/** Upload settings (the defaults are used). */
public class PLUploadSetting {
}
