package com.custom;

/**
 * The app's dialogs. The home item adapter keeps a slot for one and opens none yet, so it has no
 * members.
 */
public class DialogTool {
}
