/* Stand-in for "landijbig", the card-reader SDK's native JBIG library behind
 * com.landicorp.android.mposcomm.bitmap.JBigUtil (no registry serves it). It does the real
 * work with jbigkit (libjbig, ITU-T T.82); only the three methods JBigUtil declares.
 *  jbgCompress: a 1-bit BMP file as JBigUtil builds it (62-byte header, rows in the order and
 *    with the bits the Java helper stored) -> JBIG BIE of those rows as they lie (JBIG 1 = black).
 *  jbgDecompress: BIE -> 1-bit BMP file (bottom-up rows, palette 0 black / 1 white), bits kept.
 *  jbgDecompressReverse: the same with the bits inverted, so JBIG black (1) becomes BMP black (0).
 * Input it cannot handle gives null. */
#include <jni.h>
#include <jbig.h>
#include "bie_out.h"

static unsigned long rd(const unsigned char *p, int n) {
    unsigned long v = 0;
    while (n--) v = v << 8 | p[n];
    return v;
}

static void wr(unsigned char *p, unsigned long v) {
    for (int i = 0; i < 4; i++) p[i] = v >> (8 * i);
}

static jbyteArray array(JNIEnv *env, const void *p, size_t n) {
    jbyteArray a = (*env)->NewByteArray(env, n);
    if (a) (*env)->SetByteArrayRegion(env, a, 0, n, p);
    return a;
}

JNIEXPORT jbyteArray JNICALL
Java_com_landicorp_android_mposcomm_bitmap_JBigUtil_jbgCompress(JNIEnv *env, jclass c, jbyteArray bmp) {
    if (!bmp) return NULL;
    jsize len = (*env)->GetArrayLength(env, bmp);
    unsigned char *h = (unsigned char *) (*env)->GetByteArrayElements(env, bmp, NULL);
    jbyteArray res = NULL;
    unsigned long off = len >= 62 ? rd(h + 10, 4) : 0, w = len >= 62 ? rd(h + 18, 4) : 0;
    unsigned long ht = len >= 62 ? rd(h + 22, 4) : 0, stride = (w + 31) / 32 * 4, row = (w + 7) / 8;
    if (w && ht && w < 65536 && ht < 65536 && h[0] == 'B' && h[1] == 'M' && rd(h + 28, 2) == 1
            && off + stride * ht <= (unsigned long) len) {
        unsigned char *img = malloc(row * ht);
        for (unsigned long y = 0; y < ht; y++) memcpy(img + y * row, h + off + y * stride, row);
        struct jbg_enc_state s;
        struct buf b = {0};
        jbg_enc_init(&s, w, ht, 1, &img, put, &b);
        jbg_enc_out(&s);
        jbg_enc_free(&s);
        res = array(env, b.p, b.n);
        free(b.p);
        free(img);
    }
    (*env)->ReleaseByteArrayElements(env, bmp, (jbyte *) h, JNI_ABORT);
    return res;
}

static jbyteArray decompress(JNIEnv *env, jbyteArray bin, int invert) {
    if (!bin) return NULL;
    jsize len = (*env)->GetArrayLength(env, bin);
    unsigned char *data = (unsigned char *) (*env)->GetByteArrayElements(env, bin, NULL);
    struct jbg_dec_state s;
    size_t cnt;
    jbyteArray res = NULL;
    jbg_dec_init(&s);
    if (jbg_dec_in(&s, data, len, &cnt) == JBG_EOK && jbg_dec_getplanes(&s) == 1) {
        unsigned long w = jbg_dec_getwidth(&s), ht = jbg_dec_getheight(&s);
        unsigned long row = (w + 7) / 8, stride = (w + 31) / 32 * 4, size = 62 + stride * ht;
        unsigned char *f = calloc(size, 1), *img = jbg_dec_getimage(&s, 0);
        f[0] = 'B'; f[1] = 'M';
        wr(f + 2, size); wr(f + 10, 62); wr(f + 14, 40); wr(f + 18, w); wr(f + 22, ht);
        f[26] = 1; f[28] = 1;
        wr(f + 34, stride * ht); wr(f + 38, 2834); wr(f + 42, 2834); wr(f + 58, 0xFFFFFF);
        for (unsigned long y = 0; y < ht; y++) {
            unsigned char *d = f + 62 + (ht - 1 - y) * stride;
            for (unsigned long i = 0; i < row; i++) d[i] = invert ? ~img[y * row + i] : img[y * row + i];
        }
        res = array(env, f, size);
        free(f);
    }
    jbg_dec_free(&s);
    (*env)->ReleaseByteArrayElements(env, bin, (jbyte *) data, JNI_ABORT);
    return res;
}

JNIEXPORT jbyteArray JNICALL
Java_com_landicorp_android_mposcomm_bitmap_JBigUtil_jbgDecompress(JNIEnv *env, jclass c, jbyteArray bin) {
    return decompress(env, bin, 0);
}

JNIEXPORT jbyteArray JNICALL
Java_com_landicorp_android_mposcomm_bitmap_JBigUtil_jbgDecompressReverse(JNIEnv *env, jclass c, jbyteArray bin) {
    return decompress(env, bin, 1);
}
