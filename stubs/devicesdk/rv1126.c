/*
 * Stand-in for the RV1126 camera board in the driver library "devicesdk": not the device's code.
 * Connections and live handles are kept in memory; settings, frames, records and temperatures
 * come from and go to the board file (see README.md).
 */
#define _GNU_SOURCE
#include "board.h"

#include <spawn.h>
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/time.h>
#include <sys/wait.h>
#include <time.h>

#define HANDLES 4096
#define PKG "com/sydarel/devicesdk/rv1126/"

static unsigned char clients[HANDLES], lives[HANDLES];
static int next_client = 1, next_live = 1;
static jobject video_listener, disconnect_listener;

static int connected(int h)
{
    return h > 0 && h < HANDLES && clients[h];
}

static int open_live(int h)
{
    if (!connected(h) || next_live >= HANDLES)
        return -1;
    lives[next_live] = 1;
    return next_live++;
}

static int is_live(int h, int live)
{
    return connected(h) && live > 0 && live < HANDLES && lives[live];
}

static void keep(JNIEnv *env, jobject *slot, jobject listener)
{
    if (*slot)
        (*env)->DeleteGlobalRef(env, *slot);
    *slot = listener ? (*env)->NewGlobalRef(env, listener) : NULL;
}

/* Calls method (by name and signature) of a listener; nothing happens without one. */
static void call(JNIEnv *env, jobject listener, const char *name, const char *sig, ...)
{
    if (!listener)
        return;
    va_list args;
    va_start(args, sig);
    jmethodID m = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, listener), name, sig);
    (*env)->CallVoidMethodV(env, listener, m, args);
    va_end(args);
}

static jbyteArray board_file(JNIEnv *env, const char *key)
{
    char *path = board_get(key);
    long len = 0;
    char *data = file_read(path, &len);
    jbyteArray out = data ? bytes_out(env, data, (int) len) : NULL;
    free(path);
    free(data);
    return out;
}

/* A path inside the folder that the board names as the RV1126's file system; malloc'd. */
static char *fs_path(JNIEnv *env, jstring name)
{
    char *fs = board_get("rv1126_fs"), *n = jstr(env, name), *path = NULL;
    if (fs && n && asprintf(&path, "%s/%s", fs, n) < 0)
        path = NULL;
    free(n);
    free(fs);
    return path;
}

static jboolean copy(const char *from, const char *to)
{
    long len;
    char *data = file_read(from, &len);
    FILE *f = data && to ? fopen(to, "wb") : NULL;
    int ok = f && fwrite(data, 1, len, f) == (size_t) len;
    if (f)
        ok &= fclose(f) == 0;
    free(data);
    return ok ? JNI_TRUE : JNI_FALSE;
}

static jboolean init(JNIEnv *env, jobject self)
{
    return JNI_TRUE;
}

static jboolean release(JNIEnv *env, jobject self)
{
    memset(clients, 0, sizeof clients);
    memset(lives, 0, sizeof lives);
    return JNI_TRUE;
}

static jint connect_client(JNIEnv *env, jobject self)
{
    if (next_client >= HANDLES)
        return -1;
    clients[next_client] = 1;
    return next_client++;
}

static jboolean disconnect(JNIEnv *env, jobject self, jint h)
{
    if (!connected(h))
        return JNI_FALSE;
    clients[h] = 0;
    call(env, disconnect_listener, "onDisconnect", "(I)V", h);
    return JNI_TRUE;
}

static void set_disconnect_listener(JNIEnv *env, jobject self, jobject listener)
{
    keep(env, &disconnect_listener, listener);
}

static jboolean set_video_listener(JNIEnv *env, jobject self, jobject listener)
{
    keep(env, &video_listener, listener);
    return JNI_TRUE;
}

/* Hands out a live handle and gives the listener one key frame: the board's frame file. */
static jint start_video(JNIEnv *env, jobject self, jint h, jint channel, jint stream_no)
{
    int live = open_live(h);
    jbyteArray frame = live > 0 ? board_file(env, "rv1126_frame") : NULL;
    struct timeval now;
    gettimeofday(&now, NULL);
    if (frame)
        call(env, video_listener, "onData", "(IIBBBBBJSS[B)V", h, 0, 0, 0, 0, 1, 0,
             (jlong) now.tv_sec * 1000 + now.tv_usec / 1000, (jshort) channel, (jshort) stream_no, frame);
    return live;
}

static jboolean stop_live(JNIEnv *env, jobject self, jint h, jint live)
{
    if (!is_live(h, live))
        return JNI_FALSE;
    lives[live] = 0;
    return JNI_TRUE;
}

/* Settings stored and read back through the board file. */
#define GET_PARAM(fn, cls) \
    static jobject fn(JNIEnv *env, jobject self, jint h, jint channel) \
    { \
        return connected(h) ? board_obj(env, PKG cls, -1) : NULL; \
    }

GET_PARAM(get_store, "WebStoreParam")
GET_PARAM(get_ptz, "PTZParam")
GET_PARAM(get_osd, "OSDParam")
GET_PARAM(get_image, "ImageParam")
GET_PARAM(get_image2, "ImageParam2")
GET_PARAM(get_image3, "ImageParam3")
GET_PARAM(get_keep_watch, "KeepWatachMode")

static jboolean set_param(JNIEnv *env, jobject self, jint h, jint channel, jobject param)
{
    return connected(h) && board_store(env, param) == 0;
}

static jint set_store(JNIEnv *env, jobject self, jint h, jint channel, jobject param)
{
    return set_param(env, self, h, channel, param) ? 0 : -1;
}

static jobject get_encode(JNIEnv *env, jobject self, jint h, jint channel, jint stream_no)
{
    return connected(h) ? board_obj(env, PKG "VideoEncodeParam", -1) : NULL;
}

static jboolean set_encode(JNIEnv *env, jobject self, jint h, jint channel, jint stream_no, jobject param)
{
    return set_param(env, self, h, channel, param);
}

static jboolean digital_multi(JNIEnv *env, jobject self, jint h, jint channel, jint stream_no, jobject zoom)
{
    return set_param(env, self, h, channel, zoom);
}

static jboolean get_log(JNIEnv *env, jobject self, jint h, jobject request)
{
    return set_param(env, self, h, 0, request);
}

static jboolean record(int h, const char *key, const char *format, ...)
{
    char value[256];
    va_list args;
    if (!connected(h))
        return JNI_FALSE;
    va_start(args, format);
    vsnprintf(value, sizeof value, format, args);
    va_end(args);
    board_put(key, value);
    return JNI_TRUE;
}

static jboolean ptz_set(JNIEnv *env, jobject self, jint h, jint channel, jint addr, jint protocol)
{
    return record(h, "PTZParam.addr", "%d", addr) && record(h, "PTZParam.protocolType", "%d", protocol);
}

static jboolean ptz_ctrl(JNIEnv *env, jobject self, jint h, jint addr, jint cmd, jint data1, jint data2, jint fun)
{
    return record(h, "rv1126_ptz_ctrl", "%d,%d,%d,%d,%d", addr, cmd, data1, data2, fun);
}

static jboolean set_time(JNIEnv *env, jobject self, jint h, jlong utc)
{
    return record(h, "rv1126_time", "%lld", (long long) utc);
}

static jbyteArray capture_jpeg(JNIEnv *env, jobject self, jint h, jint channel)
{
    return connected(h) ? board_file(env, "rv1126_jpeg") : NULL;
}

static jstring version(JNIEnv *env, jobject self, jint h)
{
    return connected(h) ? board_string(env, "rv1126_version") : NULL;
}

static jintArray channel_ability(JNIEnv *env, jobject self, jint h, jint channel, jint stream_no)
{
    int n = connected(h) ? board_count("rv1126_channel_ability") : -1;
    jintArray out = n >= 0 ? (*env)->NewIntArray(env, n) : NULL;
    for (int i = 0; i < n; i++) {
        char *item = board_item("rv1126_channel_ability", i);
        jint v = (jint) strtol(item, NULL, 0);
        (*env)->SetIntArrayRegion(env, out, i, 1, &v);
        free(item);
    }
    return out;
}

/* Reads the firmware file and reports each RV1126UpdateStatus step with the percent written;
 * total is 101 when the file could be read and 100 when not. */
static jboolean update(JNIEnv *env, jobject self, jint h, jstring path, jobject listener)
{
    if (!connected(h))
        return JNI_FALSE;
    char *p = jstr(env, path), *data = file_read(p, NULL);
    const char *sig = "(III)V";
    free(p);
    call(env, listener, "onUpdateProcess", sig, 1, 0, data ? 101 : 100);
    if (!data) {
        call(env, listener, "onUpdateProcess", sig, 3, 0, 100);
        call(env, listener, "onUpdateProcess", sig, 14, 0, 100);
        return JNI_FALSE;
    }
    call(env, listener, "onUpdateProcess", sig, 2, 0, 101);
    call(env, listener, "onUpdateProcess", sig, 4, 0, 101);
    call(env, listener, "onUpdateProcess", sig, 6, 0, 101);
    for (int percent = 25; percent <= 100; percent += 25)
        call(env, listener, "onUpdateProcess", sig, 8, percent, 101);
    call(env, listener, "onUpdateProcess", sig, 9, 100, 101);
    call(env, listener, "onUpdateProcess", sig, 11, 100, 101);
    call(env, listener, "onUpdateProcess", sig, 13, 100, 101);
    free(data);
    return JNI_TRUE;
}

/* Drops the settings that the RV1126 calls stored. */
static jboolean reset_system(JNIEnv *env, jobject self, jint h)
{
    static const char *prefixes[] = {
        "WebStoreParam.", "PTZParam.", "OSDParam.", "ImageParam", "VideoEncodeParam.", "KeepWatachMode.",
        "rv1126_preset_",
    };
    if (!connected(h))
        return JNI_FALSE;
    for (size_t i = 0; i < sizeof prefixes / sizeof prefixes[0]; i++)
        board_drop(prefixes[i]);
    return JNI_TRUE;
}

/* Copies a local file to the board's folder (to_board) or back. */
static jboolean transfer(JNIEnv *env, jint h, jstring local, jstring remote, int to_board)
{
    char *there = connected(h) ? fs_path(env, remote) : NULL, *here = jstr(env, local);
    jboolean ok = there && here && (to_board ? copy(here, there) : copy(there, here));
    free(there);
    free(here);
    return ok;
}

static jboolean write_file(JNIEnv *env, jobject self, jint h, jstring local, jstring remote)
{
    return transfer(env, h, local, remote, 1);
}

static jboolean read_file(JNIEnv *env, jobject self, jint h, jstring local, jstring remote)
{
    return transfer(env, h, local, remote, 0);
}

/* Runs the command with sh in the board's folder; true when it exits 0. */
static jboolean run_shell(JNIEnv *env, jobject self, jint h, jstring command)
{
    char *fs = connected(h) && command ? board_get("rv1126_fs") : NULL;
    if (!fs)
        return JNI_FALSE;
    char *cmd = jstr(env, command), *argv[] = {"sh", "-c", cmd, NULL};
    posix_spawn_file_actions_t actions;
    pid_t pid;
    int status = -1;
    posix_spawn_file_actions_init(&actions);
    posix_spawn_file_actions_addchdir_np(&actions, fs);
    if (posix_spawn(&pid, "/bin/sh", &actions, NULL, argv, NULL) == 0)
        waitpid(pid, &status, 0);
    posix_spawn_file_actions_destroy(&actions);
    free(cmd);
    free(fs);
    return WIFEXITED(status) && WEXITSTATUS(status) == 0;
}

/* Fills in the preset's key; true when the handle is connected and the preset is set. */
static int preset_set(int h, int number, char key[48])
{
    snprintf(key, 48, "rv1126_preset_%d", number);
    char *set = connected(h) ? board_get(key) : NULL;
    int found = set != NULL;
    free(set);
    return found;
}

static jboolean set_preset(JNIEnv *env, jobject self, jint h, jint number)
{
    char key[48];
    preset_set(h, number, key);
    return record(h, key, "1");
}

static jboolean del_preset(JNIEnv *env, jobject self, jint h, jint number)
{
    char key[48];
    if (!preset_set(h, number, key))
        return JNI_FALSE;
    board_put(key, NULL);
    return JNI_TRUE;
}

static jboolean go_preset(JNIEnv *env, jobject self, jint h, jint number, jobject listener)
{
    char key[48];
    if (!preset_set(h, number, key))
        return JNI_FALSE;
    call(env, listener, "onReachPreLocation", "(II)V", number, 0);
    return JNI_TRUE;
}

static jobject new_list(JNIEnv *env, jmethodID *add)
{
    jclass cls = (*env)->FindClass(env, "java/util/ArrayList");
    *add = (*env)->GetMethodID(env, cls, "add", "(Ljava/lang/Object;)Z");
    return (*env)->NewObject(env, cls, (*env)->GetMethodID(env, cls, "<init>", "()V"));
}

static double item_number(const char *key, int idx)
{
    char *item = board_item(key, idx);
    double v = item ? strtod(item, NULL) : 0;
    free(item);
    return v;
}

/* The board's points (PointTemp.x, .y, .temp) inside the rectangle, with their maximum, average
 * and minimum; the points themselves only when need_all is not 0. */
static jobject temperature(JNIEnv *env, jobject self, jint h, jint top_x, jint top_y, jint bottom_x, jint bottom_y, jint need_all)
{
    if (!connected(h))
        return NULL;
    jclass cls = (*env)->FindClass(env, PKG "TempResult");
    jobject result = (*env)->AllocObject(env, cls);
    jmethodID add;
    jobject list = need_all ? new_list(env, &add) : NULL;
    int n = board_count("PointTemp.x"), inside = 0;
    double max = 0, min = 0, sum = 0;
    for (int i = 0; i < n; i++) {
        double x = item_number("PointTemp.x", i), y = item_number("PointTemp.y", i), t = item_number("PointTemp.temp", i);
        if (x < top_x || x > bottom_x || y < top_y || y > bottom_y)
            continue;
        max = inside && max > t ? max : t;
        min = inside && min < t ? min : t;
        sum += t;
        inside++;
        if (list)
            (*env)->CallBooleanMethod(env, list, add, board_obj(env, PKG "PointTemp", i));
    }
    (*env)->SetFloatField(env, result, (*env)->GetFieldID(env, cls, "maxTemp", "F"), (jfloat) max);
    (*env)->SetFloatField(env, result, (*env)->GetFieldID(env, cls, "minTemp", "F"), (jfloat) min);
    (*env)->SetFloatField(env, result, (*env)->GetFieldID(env, cls, "averageTemp", "F"), (jfloat) (inside ? sum / inside : 0));
    (*env)->SetObjectField(env, result, (*env)->GetFieldID(env, cls, "datas", "Ljava/util/List;"), list);
    return result;
}

static long long utc(jlong year, jlong month, jlong day, jlong hour, jlong minute, jlong second)
{
    struct tm t = {0};
    t.tm_year = (int) year - 1900;
    t.tm_mon = (int) month - 1;
    t.tm_mday = (int) day;
    t.tm_hour = (int) hour;
    t.tm_min = (int) minute;
    t.tm_sec = (int) second;
    return (long long) timegm(&t);
}

/* The board's records (RecvFileInfo.begin_time, .end_time in UTC seconds) inside the window. */
static jobject play_back(JNIEnv *env, jobject self, jint h, jint channel,
                         jlong sy, jlong smo, jlong sd, jlong sh, jlong smi, jlong ss,
                         jlong ey, jlong emo, jlong ed, jlong eh, jlong emi, jlong es)
{
    if (!connected(h))
        return NULL;
    long long start = utc(sy, smo, sd, sh, smi, ss), end = utc(ey, emo, ed, eh, emi, es);
    jclass cls = (*env)->FindClass(env, PKG "RecordList");
    jobject result = (*env)->AllocObject(env, cls);
    jmethodID add;
    jobject list = new_list(env, &add);
    int n = board_count("RecvFileInfo.begin_time"), found = 0;
    for (int i = 0; i < n; i++)
        if (item_number("RecvFileInfo.begin_time", i) >= start && item_number("RecvFileInfo.end_time", i) <= end) {
            (*env)->CallBooleanMethod(env, list, add, board_obj(env, PKG "RecordList$RecvFileInfo", i));
            found++;
        }
    (*env)->SetIntField(env, result, (*env)->GetFieldID(env, cls, "filenum", "I"), found);
    (*env)->SetObjectField(env, result, (*env)->GetFieldID(env, cls, "list", "Ljava/util/List;"), list);
    return result;
}

static jint play_back_video(JNIEnv *env, jobject self, jint h, jint channel, jint type, jlong start, jlong end)
{
    return open_live(h);
}

static jboolean play_control(JNIEnv *env, jobject self, jint h, jint live, jint cmd, jint value)
{
    return is_live(h, live) && record(h, "rv1126_play_control", "%d,%d", cmd, value);
}

#define C(sig) "(II)L" PKG sig ";"
#define SET(sig) "(IIL" PKG sig ";)Z"

static JNINativeMethod rv1126_methods[] = {
    N("init", "()Z", init), N("release", "()Z", release),
    N("connect", "()I", connect_client), N("disconnect", "(I)Z", disconnect),
    N("setVideoDataListener", "(L" PKG "IVideoDataListener;)Z", set_video_listener),
    N("setOnDisconnectListener", "(L" PKG "IDisconnectListener;)V", set_disconnect_listener),
    N("startVideoStreaming", "(III)I", start_video), N("stopVideoStreaming", "(II)Z", stop_live),
    N("getStoreParam", C("WebStoreParam"), get_store),
    N("setStoreParam", "(IIL" PKG "WebStoreParam;)I", set_store),
    N("getCaptureJpeg", "(II)[B", capture_jpeg), N("getVersion", "(I)Ljava/lang/String;", version),
    N("ptzSetParam", "(IIII)Z", ptz_set), N("ptzGetParam", C("PTZParam"), get_ptz),
    N("ptzCtrl", "(IIIIII)Z", ptz_ctrl), N("setTime", "(IJ)Z", set_time),
    N("getChannelAbility", "(III)[I", channel_ability),
    N("getOSDParam", C("OSDParam"), get_osd), N("setOSDParam", SET("OSDParam"), set_param),
    N("getImageParam", C("ImageParam"), get_image), N("setImageParam", SET("ImageParam"), set_param),
    N("getImageParam2", C("ImageParam2"), get_image2), N("setImageParam2", SET("ImageParam2"), set_param),
    N("getImageParam3", C("ImageParam3"), get_image3), N("setImageParam3", SET("ImageParam3"), set_param),
    N("update", "(ILjava/lang/String;L" PKG "IUpdateListener;)Z", update),
    N("resetSystem", "(I)Z", reset_system),
    N("writeFile", "(ILjava/lang/String;Ljava/lang/String;)Z", write_file),
    N("readFile", "(ILjava/lang/String;Ljava/lang/String;)Z", read_file),
    N("runShellCmd", "(ILjava/lang/String;)Z", run_shell),
    N("setVideoEncodeParam", "(IIIL" PKG "VideoEncodeParam;)Z", set_encode),
    N("getVideoEncodeParam", "(III)L" PKG "VideoEncodeParam;", get_encode),
    N("goPresetLocation", "(IIL" PKG "IPreListener;)Z", go_preset),
    N("setPresetLocation", "(II)Z", set_preset), N("delPresetLocation", "(II)Z", del_preset),
    N("getTemperature", "(IIIIII)L" PKG "TempResult;", temperature),
    N("playBack", "(IIJJJJJJJJJJJJ)L" PKG "RecordList;", play_back),
    N("playBackVideo", "(IIIJJ)I", play_back_video),
    N("playControlVideo", "(IIII)Z", play_control), N("stopControl", "(II)Z", stop_live),
    N("getKeepWatachMode", C("KeepWatachMode"), get_keep_watch),
    N("setKeepWatachMode", SET("KeepWatachMode"), set_param),
    N("startDigitalMulti", "(IIIL" PKG "ImageZoom;)Z", digital_multi),
    N("getRV1126Log", "(IL" PKG "LogRequest;)Z", get_log),
};

void register_rv1126(JNIEnv *env, jclass cls)
{
    REG(cls, rv1126_methods);
}
