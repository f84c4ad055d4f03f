/*
 * Stand-in for the board's driver library "devicesdk": not the device's code. It simulates one
 * board whose readings come from the board file that DEVICESDK_BOARD names, and writes back what
 * the SDK sets or commands (see README.md).
 */
#ifndef DEVICESDK_BOARD_H
#define DEVICESDK_BOARD_H

#include <jni.h>

/* The subsystems that go init, open, close, uninit; ANY is always answered. */
enum { ANY = -1, MCU, P4G, R485, BAT, NRSEC, SUBSYSTEMS };

int sub_ok(int sub);

/* A whole file as a malloc'd buffer with a 0 after it (len set), NULL where it can't be read. */
char *file_read(const char *path, long *len);

/* The board file: a value is a malloc'd copy, NULL where the key is not there. */
char *board_get(const char *key);
long long board_ll(const char *key);
int board_count(const char *key);
char *board_item(const char *key, int idx);
void board_put(const char *key, const char *value);
int board_put_ll(const char *key, long long value);
void board_drop(const char *prefix);

/* Data objects, field by field, as "SimpleClassName.field" keys; idx >= 0 picks one list item. */
jobject board_obj(JNIEnv *env, const char *cls, int idx);
int board_store(JNIEnv *env, jobject obj);

/* A Java String as a malloc'd copy, and a board value as a Java String; NULL for null. */
char *jstr(JNIEnv *env, jstring s);
jstring board_string(JNIEnv *env, const char *key);

/* A Java byte[] as a malloc'd buffer (len set) and back. */
unsigned char *bytes_in(JNIEnv *env, jbyteArray in, int *len);
jbyteArray bytes_out(JNIEnv *env, const void *data, int len);

void register_nrsec(JNIEnv *env, jclass cls);
void register_rv1126(JNIEnv *env, jclass cls);

#define N(name, sig, fn) { name, sig, (void *) fn }
#define REG(cls, table) (*env)->RegisterNatives(env, cls, table, sizeof(table) / sizeof(table[0]))

#endif
