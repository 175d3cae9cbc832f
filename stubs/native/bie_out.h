/* Shared by the JBIG stand-ins (landijbig.c, jbig.c): jbigkit's output callback, collecting the
 * BIE it writes into a growing buffer. */
#include <stdlib.h>
#include <string.h>

struct buf { unsigned char *p; size_t n, cap; };

static void put(unsigned char *d, size_t len, void *file) {
    struct buf *b = file;
    if (b->n + len > b->cap) {
        b->cap = (b->n + len) * 2;
        b->p = realloc(b->p, b->cap);
    }
    memcpy(b->p + b->n, d, len);
    b->n += len;
}
