// Stand-in for the Umeng social share SDK (not served by any registry): only the members this project calls.
package com.umeng.socialize.media;

/** Something that can be shared. */
public interface UMediaObject {
}
