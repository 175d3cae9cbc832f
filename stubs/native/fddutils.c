/* Stand-in for "fddutils", the native library that com.quavanor.app.utils.Token loads in its
 * static block (not in the repository). Nothing calls Token.getSignature, so this library only
 * lets the class load for its pure-Java methods (encodeSha1, encodeHmacSha1): it has no functions. */
#include <jni.h>
