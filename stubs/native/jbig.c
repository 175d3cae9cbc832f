/* Stand-in for "jbig", the card-reader SDK's native JBIG library that
 * com.landicorp.common.jbigUtils loads (not in the repository, no registry serves it). It does the
 * real work with jbigkit (libjbig, ITU-T T.82). Only jbgEncoder, the one the program calls
 * (jbgDecoder is reached by nothing), for one bit plane, the only kind its callers pass:
 *  bmpData {width, height, planes, buffer: rows of (width + 7) / 8 bytes} -> BIE of those rows as
 *  they lie, written into jbgData.buffer, its length into jbgData.size; returns it, -1 if it cannot
 *  (other plane counts, buffer too small). */
#include <jni.h>
#include <jbig.h>
#include "bie_out.h"

static jfieldID field(JNIEnv *env, jobject o, const char *name, const char *sig) {
    return (*env)->GetFieldID(env, (*env)->GetObjectClass(env, o), name, sig);
}

JNIEXPORT jint JNICALL
Java_com_landicorp_common_jbigUtils_jbgEncoder(JNIEnv *env, jobject self, jobject bmp, jobject jbg) {
    jint w = (*env)->GetIntField(env, bmp, field(env, bmp, "width", "I"));
    jint h = (*env)->GetIntField(env, bmp, field(env, bmp, "height", "I"));
    jint planes = (*env)->GetIntField(env, bmp, field(env, bmp, "planes", "I"));
    jbyteArray in = (*env)->GetObjectField(env, bmp, field(env, bmp, "buffer", "[B"));
    jbyteArray out = (*env)->GetObjectField(env, jbg, field(env, jbg, "buffer", "[B"));
    size_t size = (size_t) (w + 7) / 8 * h;
    if (planes != 1 || w <= 0 || h <= 0 || !in || !out || (size_t) (*env)->GetArrayLength(env, in) < size) return -1;
    unsigned char *img = malloc(size);
    (*env)->GetByteArrayRegion(env, in, 0, size, (jbyte *) img);
    struct jbg_enc_state s;
    struct buf b = {0};
    jbg_enc_init(&s, w, h, 1, &img, put, &b);
    jbg_enc_out(&s);
    jbg_enc_free(&s);
    free(img);
    jint n = b.n <= (size_t) (*env)->GetArrayLength(env, out) ? (jint) b.n : -1;
    if (n > 0) {
        (*env)->SetByteArrayRegion(env, out, 0, n, (jbyte *) b.p);
        (*env)->SetIntField(env, jbg, field(env, jbg, "size", "I"), n);
    }
    free(b.p);
    return n;
}
