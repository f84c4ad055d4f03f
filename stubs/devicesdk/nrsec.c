/*
 * Stand-in for the board's security chip (nrsec) in the driver library "devicesdk": not the real
 * SM1, SM2 or SM3, and no security at all. It is only consistent, so that what one call makes the
 * next accepts: a placeholder digest stands in for SM3, a key and IV stream for SM1, and for SM2 a
 * key pair whose public half is derived from the private one.
 */
#include "board.h"

#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define KEYS 64     /* SM2 key indexes */
#define PRI_LEN 32
#define PUB_LEN 64
#define SIG_LEN 64

static unsigned char sm1_key[32], sm1_iv[32], pri[KEYS][PRI_LEN], pub[KEYS][PUB_LEN];
static int sm1_key_len, sm1_iv_len, has_pri[KEYS], has_pub[KEYS];

/* Placeholder digest (not SM3): four FNV-1a lanes, each finished by a splitmix64 round. */
static void digest(const unsigned char *data, size_t len, unsigned char out[32])
{
    for (int lane = 0; lane < 4; lane++) {
        unsigned long long h = 0xcbf29ce484222325ULL ^ (0x9e3779b97f4a7c15ULL * (lane + 1));
        for (size_t i = 0; i < len; i++)
            h = (h ^ data[i]) * 0x100000001b3ULL;
        h = (h ^ (h >> 30)) * 0xbf58476d1ce4e5b9ULL;
        h = (h ^ (h >> 27)) * 0x94d049bb133111ebULL;
        h ^= h >> 31;
        for (int b = 0; b < 8; b++)
            out[lane * 8 + b] = (unsigned char) (h >> (8 * b));
    }
}

/* XORs data with a stream made from the digest of seed and a block counter. */
static void stream(const unsigned char *seed, size_t n, unsigned char *data, int len)
{
    unsigned char *block = malloc(n + 4), pad[32];
    memcpy(block, seed, n);
    for (int i = 0; i < len; i++) {
        if (i % 32 == 0) {
            for (int b = 0; b < 4; b++)
                block[n + b] = (unsigned char) ((i / 32) >> (8 * b));
            digest(block, n + 4, pad);
        }
        data[i] ^= pad[i % 32];
    }
    free(block);
}

/* Two buffers one after the other, malloc'd. */
static unsigned char *join(const void *a, size_t na, const void *b, size_t nb)
{
    unsigned char *out = malloc(na + nb + 1);
    memcpy(out, a, na);
    memcpy(out + na, b, nb);
    return out;
}

static void derive_pub(const unsigned char *private_key, unsigned char out[PUB_LEN])
{
    memset(out, 0, PUB_LEN);
    stream(private_key, PRI_LEN, out, PUB_LEN);
}

/* The signature of data under a public key: the stream of their digest. */
static void sign(const unsigned char *public_key, const unsigned char *data, int len, unsigned char out[SIG_LEN])
{
    unsigned char *both = join(public_key, PUB_LEN, data, len), seed[32];
    digest(both, PUB_LEN + len, seed);
    memset(out, 0, SIG_LEN);
    stream(seed, sizeof seed, out, SIG_LEN);
    free(both);
}

static int key_ok(int index, const int *has)
{
    return sub_ok(NRSEC) && index >= 0 && index < KEYS && has[index];
}

static jstring version(JNIEnv *env, jobject self)
{
    return sub_ok(NRSEC) ? board_string(env, "nrsec_version") : NULL;
}

static jbyteArray random_num(JNIEnv *env, jobject self, jint len)
{
    FILE *f = sub_ok(NRSEC) && len >= 0 ? fopen("/dev/urandom", "rb") : NULL;
    if (!f)
        return NULL;
    unsigned char *data = malloc(len + 1);
    int got = (int) fread(data, 1, len, f);
    fclose(f);
    jbyteArray out = got == len ? bytes_out(env, data, len) : NULL;
    free(data);
    return out;
}

static jbyteArray certificate(JNIEnv *env, jobject self, jbyteArray pin, jint len)
{
    unsigned char *given = bytes_in(env, pin, &len);
    char *board_pin = board_get("nrsec_pin"), *cert = board_get("nrsec_safely_certificate");
    int ok = sub_ok(NRSEC) && board_pin && cert && (size_t) len == strlen(board_pin) && !memcmp(given, board_pin, len);
    jbyteArray out = ok ? bytes_out(env, cert, (int) strlen(cert)) : NULL;
    free(given);
    free(board_pin);
    free(cert);
    return out;
}

static jint import_to(JNIEnv *env, jbyteArray in, unsigned char *dst, int *dst_len)
{
    int len = -1;
    unsigned char *data = bytes_in(env, in, &len);
    int ok = sub_ok(NRSEC) && len > 0 && len <= 32;
    if (ok) {
        memcpy(dst, data, len);
        *dst_len = len;
    }
    free(data);
    return ok ? 0 : -1;
}

static jint sm1_import_key(JNIEnv *env, jobject self, jbyteArray key)
{
    return import_to(env, key, sm1_key, &sm1_key_len);
}

static jint sm1_import_iv(JNIEnv *env, jobject self, jbyteArray iv)
{
    return import_to(env, iv, sm1_iv, &sm1_iv_len);
}

/* SM1 stand-in: the key and IV stream, so the same call decrypts what it encrypted. */
static jbyteArray sm1(JNIEnv *env, jobject self, jbyteArray in, jint len)
{
    if (!sub_ok(NRSEC) || !sm1_key_len || !sm1_iv_len)
        return NULL;
    unsigned char *data = bytes_in(env, in, &len), *seed = join(sm1_key, sm1_key_len, sm1_iv, sm1_iv_len);
    stream(seed, sm1_key_len + sm1_iv_len, data, len);
    jbyteArray out = bytes_out(env, data, len);
    free(data);
    free(seed);
    return out;
}

static jint sm2_gen_keypair(JNIEnv *env, jobject self, jint index)
{
    jbyteArray random = index >= 0 && index < KEYS ? random_num(env, self, PRI_LEN) : NULL;
    if (!random)
        return -1;
    (*env)->GetByteArrayRegion(env, random, 0, PRI_LEN, (jbyte *) pri[index]);
    derive_pub(pri[index], pub[index]);
    has_pri[index] = has_pub[index] = 1;
    return 0;
}

static jbyteArray sm2_exp_pub(JNIEnv *env, jobject self, jint index)
{
    return key_ok(index, has_pub) ? bytes_out(env, pub[index], PUB_LEN) : NULL;
}

static jbyteArray sm2_exp_pri(JNIEnv *env, jobject self, jint index)
{
    return key_ok(index, has_pri) ? bytes_out(env, pri[index], PRI_LEN) : NULL;
}

static jint import_key(JNIEnv *env, jbyteArray in, jint index, unsigned char *dst, int size, int *has)
{
    int len = -1;
    unsigned char *data = bytes_in(env, in, &len);
    int ok = sub_ok(NRSEC) && index >= 0 && index < KEYS && len == size;
    if (ok) {
        memcpy(dst + (size_t) index * size, data, size);
        has[index] = 1;
    }
    free(data);
    return ok ? 0 : -1;
}

static jint sm2_import_pub(JNIEnv *env, jobject self, jbyteArray key, jint index)
{
    return import_key(env, key, index, &pub[0][0], PUB_LEN, has_pub);
}

static jint sm2_import_pri(JNIEnv *env, jobject self, jbyteArray key, jint index)
{
    return import_key(env, key, index, &pri[0][0], PRI_LEN, has_pri);
}

static jbyteArray sm3_hash(JNIEnv *env, jobject self, jbyteArray in, jint len)
{
    if (!sub_ok(NRSEC))
        return NULL;
    unsigned char *data = bytes_in(env, in, &len), out[32];
    digest(data, len, out);
    free(data);
    return bytes_out(env, out, sizeof out);
}

/* The digest of the ID, the public key and the data, in that order. */
static jbyteArray sm3_with_key(JNIEnv *env, jobject self, jbyteArray in, jint len, jbyteArray id, jbyteArray key, jint key_len)
{
    if (!sub_ok(NRSEC))
        return NULL;
    int id_len = -1;
    unsigned char *data = bytes_in(env, in, &len), *i = bytes_in(env, id, &id_len), *k = bytes_in(env, key, &key_len);
    unsigned char *ik = join(i, id_len, k, key_len), *all = join(ik, id_len + key_len, data, len), out[32];
    digest(all, id_len + key_len + len, out);
    free(data);
    free(i);
    free(k);
    free(ik);
    free(all);
    return bytes_out(env, out, sizeof out);
}

static jbyteArray sm2_signature(JNIEnv *env, jobject self, jbyteArray in, jint len, jint index)
{
    if (!key_ok(index, has_pri))
        return NULL;
    unsigned char *data = bytes_in(env, in, &len), public_key[PUB_LEN], sig[SIG_LEN];
    derive_pub(pri[index], public_key);
    sign(public_key, data, len, sig);
    free(data);
    return bytes_out(env, sig, SIG_LEN);
}

/* Verifies the data followed by its signature (the last SIG_LEN bytes) under the public key. */
static jint sm2_attestation(JNIEnv *env, jobject self, jbyteArray in, jint len, jint index)
{
    if (!key_ok(index, has_pub))
        return -1;
    unsigned char *data = bytes_in(env, in, &len), sig[SIG_LEN];
    int ok = len >= SIG_LEN;
    if (ok) {
        sign(pub[index], data, len - SIG_LEN, sig);
        ok = !memcmp(sig, data + len - SIG_LEN, SIG_LEN);
    }
    free(data);
    return ok ? 0 : -1;
}

/* SM2 encryption stand-in: a random 16-byte header, then the data under the stream of the public
 * key and that header; the private key of the same index derives the same public key. */
static void sm2_stream(const unsigned char *public_key, const unsigned char *head, unsigned char *body, int len)
{
    unsigned char *seed = join(public_key, PUB_LEN, head, 16);
    stream(seed, PUB_LEN + 16, body, len);
    free(seed);
}

static jbyteArray sm2_enc(JNIEnv *env, jobject self, jbyteArray in, jint len, jint index)
{
    jbyteArray head = key_ok(index, has_pub) ? random_num(env, self, 16) : NULL;
    if (!head)
        return NULL;
    unsigned char *data = bytes_in(env, in, &len), *out = malloc(len + 16);
    (*env)->GetByteArrayRegion(env, head, 0, 16, (jbyte *) out);
    memcpy(out + 16, data, len);
    sm2_stream(pub[index], out, out + 16, len);
    jbyteArray result = bytes_out(env, out, len + 16);
    free(data);
    free(out);
    return result;
}

static jbyteArray sm2_dec(JNIEnv *env, jobject self, jbyteArray in, jint len, jint index)
{
    if (!key_ok(index, has_pri))
        return NULL;
    unsigned char *data = bytes_in(env, in, &len), public_key[PUB_LEN];
    jbyteArray result = NULL;
    if (len >= 16) {
        derive_pub(pri[index], public_key);
        sm2_stream(public_key, data, data + 16, len - 16);
        result = bytes_out(env, data + 16, len - 16);
    }
    free(data);
    return result;
}

/* A certificate request: the subject, the public key of the index, and their signature. */
static jbyteArray cert_req(JNIEnv *env, jobject self, jbyteArray in, jint len, jint index, jint curve)
{
    if (!key_ok(index, has_pri) || !key_ok(index, has_pub))
        return NULL;
    unsigned char *subject = bytes_in(env, in, &len), *body = join(subject, len, pub[index], PUB_LEN), public_key[PUB_LEN];
    unsigned char sig[SIG_LEN], *req;
    derive_pub(pri[index], public_key);
    sign(public_key, body, len + PUB_LEN, sig);
    req = join(body, len + PUB_LEN, sig, SIG_LEN);
    jbyteArray out = bytes_out(env, req, len + PUB_LEN + SIG_LEN);
    free(subject);
    free(body);
    free(req);
    return out;
}


static JNINativeMethod nrsec_methods[] = {
    N("ds_sdk_nrsec_get_version", "()Ljava/lang/String;", version),
    N("ds_sdk_nrsec_get_random_num", "(I)[B", random_num),
    N("ds_sdk_nrsec_get_safely_certificate", "([BI)[B", certificate),
    N("ds_sdk_nrsec_sm1_import_key", "([B)I", sm1_import_key),
    N("ds_sdk_nrsec_sm1_import_iv", "([B)I", sm1_import_iv),
    N("ds_sdk_nrsec_sm1_enc", "([BI)[B", sm1),
    N("ds_sdk_nrsec_sm1_dec", "([BI)[B", sm1),
    N("ds_sdk_nrsec_sm2_gen_keypair", "(I)I", sm2_gen_keypair),
    N("ds_sdk_nrsec_sm2_exp_pubKey", "(I)[B", sm2_exp_pub),
    N("ds_sdk_nrsec_sm2_exp_priKey", "(I)[B", sm2_exp_pri),
    N("ds_sdk_nrsec_sm2_import_pubKey", "([BI)I", sm2_import_pub),
    N("ds_sdk_nrsec_sm2_import_priKey", "([BI)I", sm2_import_pri),
    N("ds_sdk_nrsec_sm3_hash", "([BI)[B", sm3_hash),
    N("ds_sdk_nrsec_sm3", "([BI[B[BI)[B", sm3_with_key),
    N("ds_sdk_nrsec_sm2_signature", "([BII)[B", sm2_signature),
    N("ds_sdk_nrsec_sm2_attestation", "([BII)I", sm2_attestation),
    N("ds_sdk_nrsec_sm2_enc", "([BII)[B", sm2_enc),
    N("ds_sdk_nrsec_sm2_dec", "([BII)[B", sm2_dec),
    N("ds_sdk_nrsec_gen_sm2_cert_req", "([BIII)[B", cert_req),
};

void register_nrsec(JNIEnv *env, jclass cls)
{
    REG(cls, nrsec_methods);
}
