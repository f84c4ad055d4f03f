/*
 * Stand-in for the board's driver library "devicesdk": not the device's code. The board file,
 * the data objects, the subsystems and the main board (power chip, 4G, RS485, battery port,
 * TracerBP, lenses, camera switch). See README.md.
 */
#include "board.h"

#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <unistd.h>

/* ---------------------------------------------------------------- the board file */

char *file_read(const char *path, long *len)
{
    FILE *f = path ? fopen(path, "rb") : NULL;
    if (!f)
        return NULL;
    fseek(f, 0, SEEK_END);
    long n = ftell(f);
    rewind(f);
    char *text = malloc(n + 1);
    text[n = (long) fread(text, 1, n, f)] = 0;
    fclose(f);
    if (len)
        *len = n;
    return text;
}

/* The battery limits in McuDevParam and APN of ApnInfo are the same values as the plain calls'. */
static const char *alias(const char *key)
{
    static const char *pairs[] = {
        "McuDevParam.batHiVolt", "mcu_bat_hi_volt",
        "McuDevParam.batLowVolt", "mcu_bat_low_volt",
        "ApnInfo.apn", "4g_apn",
    };
    for (size_t i = 0; i < sizeof(pairs) / sizeof(pairs[0]); i += 2)
        if (!strcmp(key, pairs[i]))
            return pairs[i + 1];
    return key;
}

char *board_get(const char *key)
{
    char *text = file_read(getenv("DEVICESDK_BOARD"), NULL), *value = NULL, *save;
    size_t n = strlen(key = alias(key));
    for (char *line = text ? strtok_r(text, "\n", &save) : NULL; line && !value; line = strtok_r(NULL, "\n", &save))
        if (!strncmp(line, key, n) && line[n] == '=')
            value = strdup(line + n + 1);
    free(text);
    return value;
}

long long board_ll(const char *key)
{
    char *value = board_get(key);
    long long n = value ? strtoll(value, NULL, 0) : 0;
    free(value);
    return n;
}

int board_count(const char *key)
{
    char *value = board_get(key);
    int n = value && *value ? 1 : 0;
    for (char *p = value; n && *p; p++)
        n += *p == ',';
    free(value);
    return n;
}

char *board_item(const char *key, int idx)
{
    char *value = board_get(key), *item = NULL, *p = value;
    for (int i = 0; p && i < idx; i++)
        if ((p = strchr(p, ',')))
            p++;
    if (p && *p)
        item = strndup(p, strcspn(p, ","));
    free(value);
    return item;
}

/* Rewrites the board file without the lines whose key is key (or starts with it, for a prefix),
 * then adds key=value unless value is NULL. */
static void rewrite(const char *key, int prefix, const char *value)
{
    const char *path = getenv("DEVICESDK_BOARD");
    char *text = file_read(path, NULL), *save;
    FILE *f = path ? fopen(path, "w") : NULL;
    size_t n = strlen(key);
    if (f) {
        for (char *line = text ? strtok_r(text, "\n", &save) : NULL; line; line = strtok_r(NULL, "\n", &save))
            if (strncmp(line, key, n) || (!prefix && line[n] != '='))
                fprintf(f, "%s\n", line);
        if (value)
            fprintf(f, "%s=%s\n", key, value);
        fclose(f);
    }
    free(text);
}

void board_put(const char *key, const char *value)
{
    rewrite(alias(key), 0, value);
}

int board_put_ll(const char *key, long long value)
{
    char text[32];
    snprintf(text, sizeof text, "%lld", value);
    board_put(key, text);
    return 0;
}

void board_drop(const char *prefix)
{
    rewrite(prefix, 1, NULL);
}

/* ---------------------------------------------------------------- data objects */

static jmethodID m_fields, m_field_name, m_field_type, m_class_name, m_simple_name;

char *jstr(JNIEnv *env, jstring s)
{
    if (!s)
        return NULL;
    const char *utf = (*env)->GetStringUTFChars(env, s, NULL);
    char *copy = strdup(utf);
    (*env)->ReleaseStringUTFChars(env, s, utf);
    return copy;
}

jstring board_string(JNIEnv *env, const char *key)
{
    char *value = board_get(key);
    jstring s = value ? (*env)->NewStringUTF(env, value) : NULL;
    free(value);
    return s;
}

static char *append(char *text, const char *item)
{
    size_t n = text ? strlen(text) : 0;
    text = realloc(text, n + strlen(item) + 2);
    sprintf(text + n, n ? ",%s" : "%s", item);
    return text;
}

/* One field as board text; NULL for a null String or array. */
static char *field_text(JNIEnv *env, jobject obj, jfieldID id, const char *type)
{
    char num[64], *text = NULL;
    if (!strcmp(type, "int"))
        snprintf(num, sizeof num, "%d", (*env)->GetIntField(env, obj, id));
    else if (!strcmp(type, "long"))
        snprintf(num, sizeof num, "%lld", (long long) (*env)->GetLongField(env, obj, id));
    else if (!strcmp(type, "short"))
        snprintf(num, sizeof num, "%d", (*env)->GetShortField(env, obj, id));
    else if (!strcmp(type, "byte"))
        snprintf(num, sizeof num, "%d", (*env)->GetByteField(env, obj, id));
    else if (!strcmp(type, "char"))
        snprintf(num, sizeof num, "%d", (*env)->GetCharField(env, obj, id));
    else if (!strcmp(type, "float"))
        snprintf(num, sizeof num, "%g", (*env)->GetFloatField(env, obj, id));
    else {
        jobject value = (*env)->GetObjectField(env, obj, id);
        if (!value)
            return NULL;
        if (!strcmp(type, "java.lang.String"))
            return jstr(env, value);
        int len = (*env)->GetArrayLength(env, value);
        text = strdup("");
        for (int i = 0; i < len; i++) {
            if (!strcmp(type, "[I")) {
                jint n;
                (*env)->GetIntArrayRegion(env, value, i, 1, &n);
                snprintf(num, sizeof num, "%d", n);
            } else if (!strcmp(type, "[B")) {
                jbyte n;
                (*env)->GetByteArrayRegion(env, value, i, 1, &n);
                snprintf(num, sizeof num, "%d", n);
            } else {
                char *item = jstr(env, (*env)->GetObjectArrayElement(env, value, i));
                text = append(text, item ? item : "");
                free(item);
                continue;
            }
            text = append(text, num);
        }
        return text;
    }
    return strdup(num);
}

/* Sets one field from board text; NULL text leaves the field at its default. */
static void set_field(JNIEnv *env, jobject obj, jfieldID id, const char *type, const char *text)
{
    if (!text)
        return;
    long long n = strtoll(text, NULL, 0);
    if (!strcmp(type, "int"))
        (*env)->SetIntField(env, obj, id, (jint) n);
    else if (!strcmp(type, "long"))
        (*env)->SetLongField(env, obj, id, n);
    else if (!strcmp(type, "short"))
        (*env)->SetShortField(env, obj, id, (jshort) n);
    else if (!strcmp(type, "byte"))
        (*env)->SetByteField(env, obj, id, (jbyte) n);
    else if (!strcmp(type, "char"))
        (*env)->SetCharField(env, obj, id, (jchar) n);
    else if (!strcmp(type, "float"))
        (*env)->SetFloatField(env, obj, id, strtof(text, NULL));
    else if (!strcmp(type, "java.lang.String"))
        (*env)->SetObjectField(env, obj, id, (*env)->NewStringUTF(env, text));
    else if (type[0] == '[') {
        int len = *text ? 1 : 0;
        for (const char *p = text; len && *p; p++)
            len += *p == ',';
        jobject array = type[1] == 'I' ? (jobject) (*env)->NewIntArray(env, len)
                      : type[1] == 'B' ? (jobject) (*env)->NewByteArray(env, len)
                      : (jobject) (*env)->NewObjectArray(env, len, (*env)->FindClass(env, "java/lang/String"), NULL);
        const char *p = text;
        for (int i = 0; i < len; i++, p += strcspn(p, ",") + 1) {
            char *item = strndup(p, strcspn(p, ","));
            jint v = (jint) strtol(item, NULL, 0);
            jbyte b = (jbyte) v;
            if (type[1] == 'I')
                (*env)->SetIntArrayRegion(env, array, i, 1, &v);
            else if (type[1] == 'B')
                (*env)->SetByteArrayRegion(env, array, i, 1, &b);
            else
                (*env)->SetObjectArrayElement(env, array, i, (*env)->NewStringUTF(env, item));
            free(item);
        }
        (*env)->SetObjectField(env, obj, id, array);
    }
}

/* Every declared field of obj's class to the board (load 0) or from it (load 1). Fields of other
 * types (a List) are left to the caller. */
static void obj_fields(JNIEnv *env, jobject obj, int load, int idx)
{
    jclass cls = (*env)->GetObjectClass(env, obj);
    char *simple = jstr(env, (*env)->CallObjectMethod(env, cls, m_simple_name));
    jobjectArray fields = (*env)->CallObjectMethod(env, cls, m_fields);
    for (int i = 0; i < (*env)->GetArrayLength(env, fields); i++) {
        jobject field = (*env)->GetObjectArrayElement(env, fields, i);
        char *name = jstr(env, (*env)->CallObjectMethod(env, field, m_field_name));
        char *type = jstr(env, (*env)->CallObjectMethod(env, (*env)->CallObjectMethod(env, field, m_field_type), m_class_name));
        jfieldID id = (*env)->FromReflectedField(env, field);
        char key[256];
        snprintf(key, sizeof key, "%s.%s", simple, name);
        if (strcmp(type, "java.util.List")) {
            char *text = load ? (idx < 0 ? board_get(key) : board_item(key, idx)) : field_text(env, obj, id, type);
            if (load)
                set_field(env, obj, id, type, text);
            else
                board_put(key, text);
            free(text);
        }
        free(name);
        free(type);
        (*env)->DeleteLocalRef(env, field);
    }
    free(simple);
}

jobject board_obj(JNIEnv *env, const char *cls, int idx)
{
    jobject obj = (*env)->AllocObject(env, (*env)->FindClass(env, cls));
    obj_fields(env, obj, 1, idx);
    return obj;
}

int board_store(JNIEnv *env, jobject obj)
{
    if (!obj)
        return -1;
    obj_fields(env, obj, 0, -1);
    return 0;
}

unsigned char *bytes_in(JNIEnv *env, jbyteArray in, int *len)
{
    int n = in ? (*env)->GetArrayLength(env, in) : 0;
    if (*len < 0 || *len > n)
        *len = n;
    unsigned char *data = malloc(*len + 1);
    if (*len)
        (*env)->GetByteArrayRegion(env, in, 0, *len, (jbyte *) data);
    return data;
}

jbyteArray bytes_out(JNIEnv *env, const void *data, int len)
{
    if (!data || len < 0)
        return NULL;
    jbyteArray out = (*env)->NewByteArray(env, len);
    (*env)->SetByteArrayRegion(env, out, 0, len, data);
    return out;
}

/* ---------------------------------------------------------------- subsystems */

static int state[SUBSYSTEMS]; /* 0 not initialised, 1 initialised, 2 open */

int sub_ok(int sub)
{
    return sub == ANY || state[sub] == 2;
}

static jint sub_open(int sub)
{
    if (!state[sub])
        return -1;
    state[sub] = 2;
    return 0;
}

static jint sub_close(int sub)
{
    if (state[sub] != 2)
        return -1;
    state[sub] = 1;
    return 0;
}

/* init, uninit, open (with the port's baud rate as its extra argument) and close of a subsystem */
#define SUBSYSTEM(sub, name, ...) \
    static jint name##_init(JNIEnv *env, jobject self) { state[sub] = state[sub] ? state[sub] : 1; return 0; } \
    static jint name##_uninit(JNIEnv *env, jobject self) { state[sub] = 0; return 0; } \
    static jint name##_open(JNIEnv *env, jobject self __VA_ARGS__) { return sub_open(sub); } \
    static jint name##_close(JNIEnv *env, jobject self) { return sub_close(sub); }

SUBSYSTEM(MCU, mcu)
SUBSYSTEM(P4G, p4g)
SUBSYSTEM(R485, r485, , jint baud)
SUBSYSTEM(BAT, bat, , jint baud)
SUBSYSTEM(NRSEC, nrsec)

/* ---------------------------------------------------------------- main board */

/* A reading, a setting or a command of one subsystem, under its board key. */
#define READ_INT(fn, sub, key) \
    static jint fn(JNIEnv *env, jobject self) { return sub_ok(sub) ? (jint) board_ll(key) : -1; }
#define READ_STR(fn, sub, key) \
    static jstring fn(JNIEnv *env, jobject self) { return sub_ok(sub) ? board_string(env, key) : NULL; }
#define READ_OBJ(fn, sub, cls) \
    static jobject fn(JNIEnv *env, jobject self) { return sub_ok(sub) ? board_obj(env, "com/sydarel/devicesdk/" cls, -1) : NULL; }
#define SET_INT(fn, sub, key) \
    static jint fn(JNIEnv *env, jobject self, jint v) { return sub_ok(sub) ? board_put_ll(key, v) : -1; }
#define COMMAND(fn, key, v) \
    static jint fn(JNIEnv *env, jobject self) { return sub_ok(MCU) ? board_put_ll(key, v) : -1; }
#define POWER(line) COMMAND(power_on_##line, "mcu_power_" #line, 1) COMMAND(power_off_##line, "mcu_power_" #line, 0)
#define LENS(fn) \
    static jint af_##fn(JNIEnv *env, jobject self, jint ch) \
    { \
        char key[32]; \
        snprintf(key, sizeof key, "af_%d", ch); \
        return sub_ok(MCU) ? (board_put(key, #fn), 0) : -1; \
    }

READ_STR(mcu_version, MCU, "mcu_version")
READ_INT(mcu_solar_volt, MCU, "mcu_solar_volt")
READ_INT(mcu_bat_volt, MCU, "mcu_bat_volt")
READ_INT(mcu_work_current, MCU, "mcu_work_current")
READ_INT(mcu_charge_status, MCU, "mcu_charge_status")
READ_INT(mcu_charge_current, MCU, "mcu_charge_current")
READ_INT(mcu_bat_temp, MCU, "mcu_bat_temp")
READ_INT(mcu_bat_capacity, MCU, "mcu_bat_capacity")
READ_INT(mcu_board_temp, MCU, "mcu_board_temp")
READ_INT(mcu_bat_hi_volt, MCU, "mcu_bat_hi_volt")
READ_INT(mcu_bat_low_volt, MCU, "mcu_bat_low_volt")
SET_INT(mcu_set_bat_hi_volt, MCU, "mcu_bat_hi_volt")
SET_INT(mcu_set_bat_low_volt, MCU, "mcu_bat_low_volt")
SET_INT(mcu_shutdown_delay, MCU, "mcu_shutdown_delay")
SET_INT(mcu_reboot_delay, MCU, "mcu_reboot_delay")
READ_OBJ(mcu_param, MCU, "McuDevParam")
READ_OBJ(mcu_devinfo, MCU, "McuDevInfo")
READ_OBJ(mcu_dev_time_ctrl, MCU, "McuDevTimeParam")
READ_OBJ(bms_info, BAT, "BmsInfo")
POWER(4g)
POWER(5v)
POWER(eth)
POWER(485)
POWER(cpr)
POWER(heat1)
POWER(heat2)
POWER(heat3)
LENS(stop)
LENS(zoomwide)
LENS(zoomtele)
LENS(focusnear)
LENS(focusfar)
LENS(lens_reset)

static jint mcu_heartbeat(JNIEnv *env, jobject self)
{
    return sub_ok(MCU) ? board_put_ll("mcu_heartbeat", board_ll("mcu_heartbeat") + 1) : -1;
}

static jint mcu_store(JNIEnv *env, jobject self, jobject param)
{
    return sub_ok(MCU) ? board_store(env, param) : -1;
}

static jint mcu_rtc_sync(JNIEnv *env, jobject self, jlong time)
{
    return sub_ok(MCU) ? board_put_ll("mcu_rtc_sync", time) : -1;
}

static jint mcu_update(JNIEnv *env, jobject self, jstring path)
{
    char *p = jstr(env, path);
    int ok = sub_ok(MCU) && p && access(p, R_OK) == 0;
    free(p);
    return ok ? 0 : -1;
}

static jint adc_volt(JNIEnv *env, jobject self, jint channel)
{
    char key[32];
    snprintf(key, sizeof key, "adc_%d", channel);
    return sub_ok(MCU) ? (jint) board_ll(key) : -1;
}

static jint af_focus_mode(JNIEnv *env, jobject self, jint ch, jint mode)
{
    char key[32], value[32];
    snprintf(key, sizeof key, "af_%d", ch);
    snprintf(value, sizeof value, "focus_mode,%d", mode);
    return sub_ok(MCU) ? (board_put(key, value), 0) : -1;
}

static jstring af_lens_version(JNIEnv *env, jobject self, jint ch)
{
    char key[32];
    snprintf(key, sizeof key, "af_%d_version", ch);
    return sub_ok(MCU) ? board_string(env, key) : NULL;
}

READ_INT(p4g_sim_status, P4G, "4g_sim_status")
READ_STR(p4g_iccid, P4G, "4g_iccid")
READ_INT(p4g_signal, P4G, "4g_signal")
READ_INT(p4g_net_reg_status, P4G, "4g_net_reg_status")
READ_INT(p4g_net_status, P4G, "4g_net_status")
READ_STR(p4g_apn, P4G, "4g_apn")
READ_STR(p4g_imei, P4G, "4g_imei")
READ_STR(p4g_ip, P4G, "4g_ip")
READ_OBJ(p4g_apn_2, P4G, "ApnInfo")
READ_OBJ(p4g_sim_reg_info, P4G, "SimRegInfo")
READ_OBJ(p4g_flow, P4G, "DataTraffic")
SET_INT(p4g_set_enable, P4G, "4g_enable")

static jint p4g_set_apn(JNIEnv *env, jobject self, jstring apn)
{
    char *v = jstr(env, apn);
    int ok = sub_ok(P4G) && v;
    if (ok)
        board_put("4g_apn", v);
    free(v);
    return ok ? 0 : -1;
}

static jint p4g_set_apn_2(JNIEnv *env, jobject self, jstring apn, jstring user, jstring pwd, jint auth)
{
    if (!sub_ok(P4G) || p4g_set_apn(env, self, apn))
        return -1;
    char *u = jstr(env, user), *p = jstr(env, pwd);
    board_put("ApnInfo.username", u);
    board_put("ApnInfo.password", p);
    free(u);
    free(p);
    return board_put_ll("ApnInfo.authtype", auth);
}

static jint p4g_send_sms(JNIEnv *env, jobject self, jstring phone, jstring text)
{
    char *p = jstr(env, phone), *t = jstr(env, text), *both = NULL;
    int ok = sub_ok(P4G) && p && t;
    if (ok) {
        both = append(append(NULL, p), t);
        board_put("4g_send_sms", both);
    }
    free(p);
    free(t);
    free(both);
    return ok ? 0 : -1;
}

/* The 485 bus and the battery port are looped back: a read answers the bytes that it sent. */
static jbyteArray loop_back(JNIEnv *env, int sub, jbyteArray data, jint len)
{
    if (!sub_ok(sub))
        return NULL;
    unsigned char *buf = bytes_in(env, data, &len);
    jbyteArray out = bytes_out(env, buf, len);
    free(buf);
    return out;
}

static jbyteArray r485_read(JNIEnv *env, jobject self, jbyteArray data, jint len, jint min, jint timeout, jint clean)
{
    return loop_back(env, R485, data, len);
}

static jbyteArray bat_read(JNIEnv *env, jobject self, jbyteArray data, jint len, jint min, jint timeout)
{
    return loop_back(env, BAT, data, len);
}

READ_INT(r485_rv1126_power, R485, "485_rv1126_power_status")
READ_INT(r485_hat_power, R485, "485_hat_power_status")
SET_INT(r485_set_rv1126_power, R485, "485_rv1126_power_status")
SET_INT(r485_set_hat_power, R485, "485_hat_power_status")
SET_INT(r485_selfcheck, R485, "485_selfcheck_ptz")

READ_INT(tracer_array_volt, ANY, "tracerbp_array_volt")
READ_INT(tracer_array_current, ANY, "tracerbp_array_current")
READ_INT(tracer_bat_volt, ANY, "tracerbp_bat_volt")
READ_INT(tracer_bat_current, ANY, "tracerbp_bat_current")
READ_INT(tracer_bat_temp, ANY, "tracerbp_bat_temp")
READ_INT(tracer_bat_capacity, ANY, "tracerbp_bat_capacity")
READ_INT(tracer_charge_status, ANY, "tracerbp_charge_status")
READ_INT(plug_4g, ANY, "is_config_plug_4g")

static jboolean switch_camera(JNIEnv *env, jobject self, jint from, jint to)
{
    char key[32];
    snprintf(key, sizeof key, "camera_%d", from);
    return board_put_ll(key, to) == 0;
}

static jint camera_index(JNIEnv *env, jobject self, jint camera)
{
    char key[32], *v;
    snprintf(key, sizeof key, "camera_%d", camera);
    int index = (v = board_get(key)) ? atoi(v) : camera;
    free(v);
    return index;
}

#define I "()I"
#define S "()Ljava/lang/String;"

static JNINativeMethod board_methods[] = {
    N("ds_sdk_mcu_init", I, mcu_init), N("ds_sdk_mcu_uninit", I, mcu_uninit),
    N("ds_sdk_mcu_open", I, mcu_open), N("ds_sdk_mcu_close", I, mcu_close),
    N("ds_sdk_mcu_heartbeat", I, mcu_heartbeat), N("ds_sdk_mcu_get_version", S, mcu_version),
    N("ds_sdk_mcu_get_solar_volt", I, mcu_solar_volt), N("ds_sdk_mcu_get_bat_volt", I, mcu_bat_volt),
    N("ds_sdk_mcu_get_work_current", I, mcu_work_current), N("ds_sdk_mcu_get_charge_status", I, mcu_charge_status),
    N("ds_sdk_mcu_get_charge_current", I, mcu_charge_current), N("ds_sdk_mcu_get_bat_temp", I, mcu_bat_temp),
    N("ds_sdk_mcu_get_bat_capacity", I, mcu_bat_capacity), N("ds_sdk_mcu_get_board_temp", I, mcu_board_temp),
    N("ds_sdk_mcu_get_param", "()Lcom/sydarel/devicesdk/McuDevParam;", mcu_param),
    N("ds_sdk_mcu_set_param", "(Lcom/sydarel/devicesdk/McuDevParam;)I", mcu_store),
    N("ds_sdk_mcu_set_bat_hi_volt", "(I)I", mcu_set_bat_hi_volt), N("ds_sdk_mcu_get_bat_hi_volt", I, mcu_bat_hi_volt),
    N("ds_sdk_mcu_set_bat_low_volt", "(I)I", mcu_set_bat_low_volt), N("ds_sdk_mcu_get_bat_low_volt", I, mcu_bat_low_volt),
    N("ds_sdk_mcu_power_on_4g", I, power_on_4g), N("ds_sdk_mcu_power_off_4g", I, power_off_4g),
    N("ds_sdk_mcu_power_on_5v", I, power_on_5v), N("ds_sdk_mcu_power_off_5v", I, power_off_5v),
    N("ds_sdk_mcu_power_on_eth", I, power_on_eth), N("ds_sdk_mcu_power_off_eth", I, power_off_eth),
    N("ds_sdk_mcu_power_on_485", I, power_on_485), N("ds_sdk_mcu_power_off_485", I, power_off_485),
    N("ds_sdk_mcu_power_on_cpr", I, power_on_cpr), N("ds_sdk_mcu_power_off_cpr", I, power_off_cpr),
    N("ds_sdk_mcu_power_on_heat1", I, power_on_heat1), N("ds_sdk_mcu_power_off_heat1", I, power_off_heat1),
    N("ds_sdk_mcu_power_on_heat2", I, power_on_heat2), N("ds_sdk_mcu_power_off_heat2", I, power_off_heat2),
    N("ds_sdk_mcu_power_on_heat3", I, power_on_heat3), N("ds_sdk_mcu_power_off_heat3", I, power_off_heat3),
    N("ds_sdk_mcu_get_devinfo", "()Lcom/sydarel/devicesdk/McuDevInfo;", mcu_devinfo),
    N("ds_sdk_mcu_shutdown_delay", "(I)I", mcu_shutdown_delay), N("ds_sdk_mcu_reboot_delay", "(I)I", mcu_reboot_delay),
    N("ds_sdk_mcu_update", "(Ljava/lang/String;)I", mcu_update),
    N("ds_sdk_mcu_get_dev_time_ctrl", "()Lcom/sydarel/devicesdk/McuDevTimeParam;", mcu_dev_time_ctrl),
    N("ds_sdk_mcu_set_dev_time_ctrl", "(Lcom/sydarel/devicesdk/McuDevTimeParam;)I", mcu_store),
    N("ds_sdk_mcu_rtc_sync", "(J)I", mcu_rtc_sync),
    N("ds_sdk_bms_get_info", "()Lcom/sydarel/devicesdk/BmsInfo;", bms_info),
    N("ds_sdk_4g_init", I, p4g_init), N("ds_sdk_4g_uninit", I, p4g_uninit),
    N("ds_sdk_4g_open", I, p4g_open), N("ds_sdk_4g_close", I, p4g_close),
    N("ds_sdk_4g_get_sim_status", I, p4g_sim_status), N("ds_sdk_4g_get_iccid", S, p4g_iccid),
    N("ds_sdk_4g_get_signal", I, p4g_signal), N("ds_sdk_4g_get_net_reg_status", I, p4g_net_reg_status),
    N("ds_sdk_4g_get_net_status", I, p4g_net_status), N("ds_sdk_4g_get_apn", S, p4g_apn),
    N("ds_sdk_4g_get_apn_2", "()Lcom/sydarel/devicesdk/ApnInfo;", p4g_apn_2),
    N("ds_sdk_4g_set_apn", "(Ljava/lang/String;)I", p4g_set_apn),
    N("ds_sdk_4g_set_apn_2", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;I)I", p4g_set_apn_2),
    N("ds_sdk_4g_get_sim_reg_info", "()Lcom/sydarel/devicesdk/SimRegInfo;", p4g_sim_reg_info),
    N("ds_sdk_4g_get_imei", S, p4g_imei), N("ds_sdk_4g_set_enable", "(I)I", p4g_set_enable),
    N("ds_sdk_4g_get_ip", S, p4g_ip),
    N("ds_sdk_4g_send_sms", "(Ljava/lang/String;Ljava/lang/String;)I", p4g_send_sms),
    N("ds_sdk_4g_get_flow_static", "()Lcom/sydarel/devicesdk/DataTraffic;", p4g_flow),
    N("ds_sdk_485_init", I, r485_init), N("ds_sdk_485_uninit", I, r485_uninit),
    N("ds_sdk_485_open", "(I)I", r485_open), N("ds_sdk_485_close", I, r485_close),
    N("ds_sdk_485_read_data", "([BIIII)[B", r485_read),
    N("ds_sdk_485_get_rv1126_power_status", I, r485_rv1126_power),
    N("ds_sdk_485_set_rv1126_power", "(I)I", r485_set_rv1126_power),
    N("ds_sdk_485_get_hat_power_status", I, r485_hat_power),
    N("ds_sdk_485_set_hat_power", "(I)I", r485_set_hat_power),
    N("ds_sdk_485_set_selfcheck_ptz", "(I)I", r485_selfcheck),
    N("ds_sdk_bat_init", I, bat_init), N("ds_sdk_bat_uninit", I, bat_uninit),
    N("ds_sdk_bat_open", "(I)I", bat_open), N("ds_sdk_bat_close", I, bat_close),
    N("ds_sdk_bat_read_data", "([BIII)[B", bat_read),
    N("ds_sdk_tracerbp_get_array_volt", I, tracer_array_volt),
    N("ds_sdk_tracerbp_get_array_current", I, tracer_array_current),
    N("ds_sdk_tracerbp_get_bat_volt", I, tracer_bat_volt),
    N("ds_sdk_tracerbp_get_bat_current", I, tracer_bat_current),
    N("ds_sdk_tracerbp_get_bat_temp", I, tracer_bat_temp),
    N("ds_sdk_tracerbp_get_bat_capacity", I, tracer_bat_capacity),
    N("ds_sdk_tracerbp_get_charge_status", I, tracer_charge_status),
    N("ds_sdk_nrsec_init", I, nrsec_init), N("ds_sdk_nrsec_uninit", I, nrsec_uninit),
    N("ds_sdk_nrsec_open", I, nrsec_open), N("ds_sdk_nrsec_close", I, nrsec_close),
    N("getADCVolt", "(I)I", adc_volt),
    N("ds_sdk_mcu_af_stop", "(I)I", af_stop), N("ds_sdk_mcu_af_zoomwide", "(I)I", af_zoomwide),
    N("ds_sdk_mcu_af_zoomtele", "(I)I", af_zoomtele), N("ds_sdk_mcu_af_focusnear", "(I)I", af_focusnear),
    N("ds_sdk_mcu_af_focusfar", "(I)I", af_focusfar), N("ds_sdk_mcu_af_lens_reset", "(I)I", af_lens_reset),
    N("ds_sdk_mcu_af_set_focus_mode", "(II)I", af_focus_mode),
    N("ds_sdk_mcu_af_getlensversion", "(I)Ljava/lang/String;", af_lens_version),
};

static JNINativeMethod plug_methods[] = { N("is_config_plug_4g", I, plug_4g) };

static JNINativeMethod camera_methods[] = {
    N("native_switchCamera", "(II)Z", switch_camera), N("native_getCameraIndex", "(I)I", camera_index),
};

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved)
{
    JNIEnv *env;
    if ((*vm)->GetEnv(vm, (void **) &env, JNI_VERSION_1_6) != JNI_OK)
        return JNI_ERR;
    jclass class_class = (*env)->FindClass(env, "java/lang/Class");
    jclass field_class = (*env)->FindClass(env, "java/lang/reflect/Field");
    m_fields = (*env)->GetMethodID(env, class_class, "getDeclaredFields", "()[Ljava/lang/reflect/Field;");
    m_class_name = (*env)->GetMethodID(env, class_class, "getName", "()Ljava/lang/String;");
    m_simple_name = (*env)->GetMethodID(env, class_class, "getSimpleName", "()Ljava/lang/String;");
    m_field_name = (*env)->GetMethodID(env, field_class, "getName", "()Ljava/lang/String;");
    m_field_type = (*env)->GetMethodID(env, field_class, "getType", "()Ljava/lang/Class;");

    jclass cls = (*env)->FindClass(env, "com/sydarel/devicesdk/DsDeviceNativeLib");
    REG(cls, board_methods);
    register_nrsec(env, cls);
    REG((*env)->FindClass(env, "com/sydarel/devicesdk/Ds4GNativeLib"), plug_methods);
    REG((*env)->FindClass(env, "com/sydarel/devicesdk/DsCameraSwitch"), camera_methods);
    register_rv1126(env, (*env)->FindClass(env, "com/sydarel/devicesdk/RV1126JNI"));
    return (*env)->ExceptionCheck(env) ? JNI_ERR : JNI_VERSION_1_6;
}
