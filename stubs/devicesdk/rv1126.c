/*
 * Stand-in for the RV1126 camera board in the driver library "devicesdk".
 */
#include "board.h"

void register_rv1126(JNIEnv *env, jclass cls)
{
}
