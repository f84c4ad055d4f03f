/*
 * Stand-in for the board's security chip (nrsec) in the driver library "devicesdk".
 */
#include "board.h"

void register_nrsec(JNIEnv *env, jclass cls)
{
}
